/*
 * Wraps a server reply whose Data array holds PaymentDetailData records, and Gson also fills the
 * status fields: API code, success flag, error and friendly messages, client id and token. Nothing
 * here validates the reply, so callers check IsSuccessful and the messages before reading the
 * data.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailPojo {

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
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Stays null when the reply has no Data key or sends null, so callers must check for null as
     * well as for an empty list before iterating.
     */
    @SerializedName("Data")
    @Expose
    private java.util.List<PaymentDetailData> data = null;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public java.util.List<PaymentDetailData> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    /**
     * This boxed Boolean is null if the reply omits IsSuccessful, and comparing it with
     * Boolean.TRUE avoids an unboxing NullPointerException.
     */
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

    public void setData(java.util.List<PaymentDetailData> data) {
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
