/*
 * Gson model of a response envelope whose "Data" array becomes a list of MakeaCallListModel
 * entries, alongside an API code, client id and token, messages and a success flag. It has getters
 * only, so its values come from Gson populating the fields by reflection.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MakeACallDataModel {

    @Expose
    @SerializedName("ApiCode")
    private int apiCode;
    /**
     * The JSON key is lowercase "clientId" even though the field name is capitalised; the
     * annotation decides which key Gson reads.
     */
    @Expose
    @SerializedName("clientId")
    private String ClientId;
    @Expose
    @SerializedName("ClientToken")
    private String clientToken;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("FriendlyMessage")
    private String friendlyMessage;
    @Expose
    @SerializedName("IsSuccessful")
    private boolean isSuccessful;
    /**
     * Stays null, not empty, when "Data" is absent, so callers must null-check it before reading
     * any call centre numbers.
     */
    @Expose
    @SerializedName("Data")
    private List<MakeaCallListModel> makeaCallListModels = null;

    public int getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return ClientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public List<MakeaCallListModel> getMakeaCallListModels() {
        return makeaCallListModels;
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
