/*
 * Wraps a response parsed by Gson whose Data array becomes PhcPaymentSummaryList items, alongside
 * API code, client, success and message fields. There are only getters, so values are set solely
 * by deserialization, with int and boolean defaulting to 0 and false.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhPaymentSummarDataModel {

    @SerializedName("ApiCode")
    @Expose
    private int apiCode;
    /**
     * The key is the lowercase clientId, and Gson matches keys case-sensitively.
     */
    @SerializedName("clientId")
    @Expose
    private String ClientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("IsSuccessful")
    @Expose
    private boolean isSuccessful;
    @SerializedName("Data")
    @Expose
    private List<PhcPaymentSummaryList> phcPaymentSummaryLists = null;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;

    public int getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return ClientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    /**
     * Returns the list parsed from Data, or null when that key was missing or null.
     */
    public List<PhcPaymentSummaryList> getMakeaCallListModels() {
        return phcPaymentSummaryLists;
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
}
