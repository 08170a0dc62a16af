/*
 * Carries the server reply for a list of payments, with Gson mapping the shared status fields and
 * a Data array of PaymentHistoryData entries. No checks run here, and the getters and setters only
 * store and return what Gson or a caller put in.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistoryPojo {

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
     * ApiCode is boxed and is null when the reply leaves it out, so compare it with equals or
     * check it for null before unboxing.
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
     * Null rather than an empty list when Data is missing or null in the reply, so callers guard
     * against both before iterating.
     */
    @SerializedName("Data")
    @Expose
    private java.util.List<PaymentHistoryData> data = null;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public java.util.List<PaymentHistoryData> getData() {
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

    public void setData(java.util.List<PaymentHistoryData> data) {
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
