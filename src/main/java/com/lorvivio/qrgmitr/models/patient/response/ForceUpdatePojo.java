/*
 * Envelope of the version-check reply, in which a success flag, message texts, client id and token
 * and an api code wrap a Data list of ForceUpdateData, all filled by Gson from the keys named in
 * the annotations. It holds state only. Any decision based on IsLatest or DownloadUrl is made by
 * callers that read getData.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForceUpdatePojo {
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    /**
     * Null when "Data" is missing and empty when it is an empty array. Reading element 0 without a
     * check fails in both cases.
     */
    @SerializedName("Data")
    @Expose
    private List<ForceUpdateData> data = null;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Boxed Integer, so an omitted ApiCode reads as null rather than 0.
     */
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public List<ForceUpdateData> getData() {
        return data;
    }

    public void setData(List<ForceUpdateData> data) {
        this.data = data;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getApiCode() {
        return apiCode;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }
}
