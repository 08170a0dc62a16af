/*
 * Wraps a remarks response: a Data list of DrRemarkableListModel items plus the usual envelope
 * fields. The flag and code are primitives, so a missing key leaves them at false and 0. The list
 * and the strings stay null when their keys are missing. The fields are package-private, but Gson
 * sets them by reflection either way.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrRemarksModel {

    /**
     * The field shares its name with its element type. The getter uses the simple type name and
     * the setter the fully qualified one, and both refer to the same class.
     */
    @SerializedName("Data")
    @Expose
    List<DrRemarkableListModel> DrRemarkableListModel;
    /**
     * A primitive boolean, so a response with no IsSuccessful key reads as failed (false) rather
     * than as null.
     */
    @SerializedName("IsSuccessful")
    @Expose
    boolean isSuccessful;
    /**
     * Defaults to 0 when the key is absent, so 0 cannot be told apart from a missing code.
     */
    @SerializedName("ApiCode")
    @Expose
    int apiCode;
    @SerializedName("ErrorMessage")
    @Expose
    String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    String friendlyMessage;
    @SerializedName("ClientToken")
    @Expose
    String clientToken;
    @SerializedName("ClientId")
    @Expose
    String clientId;

    /**
     * Returns null when the response had no Data key, so check before looping.
     */
    public List<DrRemarkableListModel> getDrRemarkableListModel() {
        return DrRemarkableListModel;
    }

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

    public String getClientToken() {
        return clientToken;
    }

    public String getClientId() {
        return clientId;
    }

    public void setDrRemarkableListModel(List<com.lorvivio.qrgmitr.models.doctor.response.DrRemarkableListModel> drRemarkableListModel) {
        DrRemarkableListModel = drRemarkableListModel;
    }

    /**
     * Gson does not call this setter. It writes the isSuccessful field directly, so the setter
     * matters only for code that builds or changes the object by hand.
     */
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

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
