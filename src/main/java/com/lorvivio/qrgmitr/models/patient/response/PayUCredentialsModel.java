/*
 * Models a credentials response envelope with the same status and message fields as the other
 * response classes. Here, though, Data is bound to a single PayUCredentialsData object rather than
 * a list. Gson fills every field by reflection from the annotated keys.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayUCredentialsModel {

    /**
     * A JSON object under Data maps to one PayUCredentialsData. The field is null when Data is
     * absent or null.
     */
    @SerializedName("Data")
    @Expose
    private PayUCredentialsData data;
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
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

    public PayUCredentialsData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    /**
     * Returns the isSuccessful field under a shorter name. It is null when IsSuccessful was
     * absent, so unboxing it without a check throws.
     */
    public Boolean getSuccessful() {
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

    public void setData(PayUCredentialsData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    /**
     * Assigns isSuccessful. The parameter name differs from the field, so no this qualifier is
     * needed.
     */
    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }
}
