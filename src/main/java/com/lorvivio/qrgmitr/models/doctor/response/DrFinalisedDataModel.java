/*
 * Gson target for a response that carries only status fields and no data payload: an API code,
 * client id and token, error and friendly messages, and a success flag. Each field has one getter
 * and one setter.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrFinalisedDataModel {

    /**
     * Primitive int, so a missing "ApiCode" key reads as 0.
     */
    @SerializedName("ApiCode")
    @Expose
    int apiCode;



    @SerializedName("ClientId")

    @Expose
    String clientId;

    @SerializedName("ClientToken")
    @Expose
    String clientToken;

    @SerializedName("ErrorMessage")
    @Expose
    String errorMessage;

    @SerializedName("FriendlyMessage")
    @Expose
    String friendlyMessage;

    /**
     * Primitive boolean, so a missing key reads as false, and isSuccessful() cannot tell a missing
     * flag from a reported failure.
     */
    @SerializedName("IsSuccessful")
    @Expose
    boolean isSuccessful;

    public int getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setApiCode(int apiCode) {
        this.apiCode = apiCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

}
