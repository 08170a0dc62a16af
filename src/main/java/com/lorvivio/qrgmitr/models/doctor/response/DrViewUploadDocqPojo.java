/*
 * Wraps a response whose Data array becomes a list of DrDetailViewUploadData items, next to the
 * common envelope fields. The list has a getter but no setter, so only Gson, writing the field
 * directly, ever fills it. The other fields follow the same defaults as the sibling wrappers:
 * false, 0 or null when their keys are missing.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrViewUploadDocqPojo {
    /**
     * Starts null and stays null when Data is absent. Nothing in this class assigns it outside
     * Gson's reflective write.
     */
    @SerializedName("Data")
    @Expose
    private java.util.List<DrDetailViewUploadData> data = null;
    @SerializedName("ClientToken")
    @Expose
    String clientToken;
    @SerializedName("ClientId")
    @Expose
    String clientId;
    @SerializedName("IsSuccessful")
    @Expose
    boolean isSuccessful;
    @SerializedName("ApiCode")
    @Expose
    int apiCode;
    @SerializedName("ErrorMessage")
    @Expose
    String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    String  friendlyMessage;

    /**
     * Check for null before use, because there is no default empty list.
     */
    public List<DrDetailViewUploadData> getData() {
        return data;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Reads false both when the server reports failure and when the key is missing.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    public int getApiCode() {
        return apiCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    /**
     * The setters cover every envelope field except the data list, so code building this object by
     * hand cannot set the list through them.
     */
    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public void setApiCode(int apiCode) {
        this.apiCode = apiCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }
}
