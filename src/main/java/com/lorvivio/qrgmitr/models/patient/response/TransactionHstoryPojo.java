/*
 * Holds a parsed response with two lists of HistoryData, one from the "Data" key and one from
 * "WalletAmountAddedList", plus status fields. Unlike the other envelopes, ApiCode and
 * IsSuccessful are primitives here. A missing or null key therefore reads as 0 or false, never as
 * null.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHstoryPojo {
    @Expose
    @SerializedName("ApiCode")
    private int apiCode;
    @Expose
    @SerializedName("ClientId")
    private String clientId;
    @Expose
    @SerializedName("ClientToken")
    private String clientToken;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("FriendlyMessage")
    private String friendlyMessage;
    /**
     * The field and its accessors are named historyData, but the JSON key is "Data"; only the
     * annotation string decides which key fills the field.
     */
    @Expose
    @SerializedName("Data")
    private List<HistoryData> historyData;
    @Expose
    @SerializedName("IsSuccessful")
    private boolean isSuccessful;
    /**
     * Parsed independently of "Data" into the same item type, and null when the response omits
     * this key.
     */
    @Expose
    @SerializedName("WalletAmountAddedList")
    private List<HistoryData> walletAmountAddedList;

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

    public List<HistoryData> getHistoryData() {
        return historyData;
    }

    public List<HistoryData> getWalletAmountAddedList() {
        return walletAmountAddedList;
    }

    /**
     * The field is a primitive, so this getter never returns null and gives false when the key was
     * absent.
     */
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

    public void setHistoryData(List<HistoryData> historyData) {
        this.historyData = historyData;
    }

    /**
     * The parameter name differs from the field, so plain assignment without "this." writes the
     * field.
     */
    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }
}
