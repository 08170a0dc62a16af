/*
 * Wraps a server reply whose Data array holds PaymentResponseToServerData items, each with its own
 * success flag and invoice URL, alongside the common status fields that Gson fills. The class only
 * stores values and does not check that IsSuccessful agrees with the per-item flags.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponseToServerPojo {

    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    /**
     * Null if IsSuccessful is missing from the reply, so unboxing it without a check throws.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Null when the reply carries no Data array. The outer IsSuccessful and each item's
     * IsPaymentSuccessful are separate fields, and nothing here ties one to the other.
     */
    @SerializedName("Data")
    @Expose
    private java.util.List<PaymentResponseToServerData> data = null;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public java.util.List<PaymentResponseToServerData> getData() {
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

    public void setData(java.util.List<PaymentResponseToServerData> data) {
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
