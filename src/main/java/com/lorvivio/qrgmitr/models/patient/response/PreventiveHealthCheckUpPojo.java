/*
 * Wraps a server reply that holds the common status fields and a Data list of
 * PreventiveHealthCheckUpData entries, all filled by Gson from JSON. The accessors pass values
 * through without checks, so the list is whatever Gson read, possibly null.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreventiveHealthCheckUpPojo {

    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    /**
     * ApiCode is null, not 0, when it is absent from the reply.
     */
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Null when Data is missing or null in the JSON. The entries are PreventiveHealthCheckUpData,
     * so each one can be written to a Parcel on its own.
     */
    @SerializedName("Data")
    @Expose
    private List<PreventiveHealthCheckUpData> data = null;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public List<PreventiveHealthCheckUpData> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setData(List<PreventiveHealthCheckUpData> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

}
