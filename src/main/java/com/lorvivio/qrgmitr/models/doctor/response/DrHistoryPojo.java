/*
 * Gson model for the envelope of the doctor referral-history response. It holds the status fields
 * (ApiCode, IsSuccessful and the two messages), the client id and token, and the "Data" array
 * mapped to DrHistoryDataPojo rows. Callers read isSuccessful and the messages, then walk
 * getHistoryDataPojo for the rows.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrHistoryPojo {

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
     * The getter is isSuccessful and the setter is setSuccessful; Gson ignores both and binds
     * through the serialized name. If the key is absent, the field stays false.
     */
    @SerializedName("IsSuccessful")
    @Expose
    boolean isSuccessful;

    /**
     * The JSON key "Data" fills this list. It is null when the key is missing or null, and an
     * empty list when the server sends an empty array.
     */
    @SerializedName("Data")
    @Expose
    List<DrHistoryDataPojo> historyDataPojo;

    // Getter Methods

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

    /**
     * The list is returned as stored, without a copy. Changes made by the caller are therefore
     * visible through this object.
     */
    public List<DrHistoryDataPojo> getHistoryDataPojo() {
        return historyDataPojo;
    }

    // Setter Methods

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

    public void setHistoryDataPojo(List<DrHistoryDataPojo> historyDataPojo) {
        this.historyDataPojo = historyDataPojo;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }
}
