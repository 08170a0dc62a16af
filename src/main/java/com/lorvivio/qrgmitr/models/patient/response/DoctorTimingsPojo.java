/*
 * Top-level envelope of the timings reply, in which status fields (success flag, api code,
 * friendly and error messages, client id and token) wrap a Data list of DoctorTimingsData. Gson
 * fills each field from the key named in its annotation. Nothing here checks that IsSuccessful
 * agrees with whether Data is present, so callers have to read the flag and the list separately.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorTimingsPojo {

    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    /**
     * Data arrives as a JSON array. A missing key leaves this null, while an empty array gives an
     * empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<DoctorTimingsData> data = null;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    /**
     * A boxed Boolean has three states: true, false, or null when the key is missing. An if-test
     * that unboxes it can therefore throw.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public List<DoctorTimingsData> getData() {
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

    public void setData(List<DoctorTimingsData> data) {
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
