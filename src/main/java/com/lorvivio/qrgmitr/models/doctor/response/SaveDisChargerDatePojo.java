/*
 * Decodes a status-only reply with ApiCode, ClientId, ClientToken, ErrorMessage, FriendlyMessage
 * and IsSuccessful and no data payload; its fields and accessors match ReferToPojo key for key.
 * Gson fills each field from the JSON key in its @SerializedName and skips keys this class does
 * not map.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveDisChargerDatePojo {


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
     * ErrorMessage and FriendlyMessage are separate keys, so either one can be null regardless of
     * the other.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;

    /**
     * Null when the reply omits IsSuccessful. getSuccessful() passes that null through, so a
     * caller that unboxes it without a check gets a NullPointerException.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;

    public Integer getApiCode() {
        return apiCode;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }
}
