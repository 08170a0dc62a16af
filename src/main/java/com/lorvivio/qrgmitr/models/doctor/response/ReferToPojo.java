/*
 * Decodes a reply that carries only the status fields ApiCode, ClientId, ClientToken,
 * ErrorMessage, FriendlyMessage and IsSuccessful, with no data member. The outcome is therefore
 * read from IsSuccessful and the two message strings. Gson skips any "Data" key the server sends,
 * since no field is mapped to it.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferToPojo {

    /**
     * Boxed, so null means the ApiCode key was missing, not a code of 0.
     */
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

    /**
     * Boxed, so a reply without IsSuccessful leaves null here and getSuccessful() returns null;
     * compare it with Boolean.TRUE rather than unboxing it.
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
