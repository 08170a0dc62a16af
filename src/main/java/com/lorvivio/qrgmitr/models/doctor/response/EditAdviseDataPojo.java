/*
 * Holds one decoded JSON reply whose "Data" array carries EditAdviseData items, next to the status
 * fields ApiCode, ClientId, ClientToken, ErrorMessage, FriendlyMessage and IsSuccessful. Gson
 * fills each field from the key named in its @SerializedName. The @Expose marks keep the fields in
 * play when Gson is built to skip fields without that annotation. Because apiCode and isSuccessful
 * are primitives, a missing key reads back as 0 and false rather than null, so callers can test
 * isSuccessful() directly without a null check.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditAdviseDataPojo {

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

    @SerializedName("IsSuccessful")
    @Expose
    boolean isSuccessful;

    /**
     * A reply with no "Data" key leaves this list null, not empty, so check it before iterating.
     */
    @SerializedName("Data")
    @Expose
    List<EditAdviseData> editAdviseData;

    public int getApiCode() {
        return apiCode;
    }

    public void setApiCode(int apiCode) {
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

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
    public List<EditAdviseData> getEditAdviseData() {
        return editAdviseData;
    }

    public void setEditAdviseData(List<EditAdviseData> editAdviseData) {
        this.editAdviseData = editAdviseData;
    }
}
