/*
 * Holds a response parsed by Gson. Its Data array becomes OptionalPaymentListModel entries, with
 * API code, client, success and message fields alongside it. There are only getters, so values
 * come only from deserialization. The int and boolean fields fall back to 0 and false when their
 * keys are missing.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionalPaymentDocterModel {


    @SerializedName("ApiCode")
    @Expose
    private int apiCode;
    /**
     * The key here is the lowercase clientId, and Gson matches keys case-sensitively, so a key
     * spelled ClientId leaves this field null.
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
    /**
     * Stays null when the JSON has no Data key or sends null, so callers must handle null as well
     * as an empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<OptionalPaymentListModel> optionalPaymentListModels = null;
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public List<OptionalPaymentListModel> getOptionalPaymentListModels() {
        return optionalPaymentListModels;
    }



    public boolean isSuccessful() {
        return isSuccessful;
    }


}
