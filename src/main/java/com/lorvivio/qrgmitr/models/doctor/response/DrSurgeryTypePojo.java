/*
 * Wraps a response whose Data array becomes a list of DrSurgeryPojo services, alongside the shared
 * envelope fields. It is a plain holder with no logic: Gson fills the fields, and the getters and
 * setters only read and replace them. The primitive isSuccessful and apiCode read as false and 0
 * when their keys are missing, and the list and strings read as null.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrSurgeryTypePojo {

    /**
     * Null when Data is missing or null in the JSON. Callers that bind this to a list should fall
     * back to an empty list first.
     */
    @SerializedName("Data")
    @Expose
    List<DrSurgeryPojo> drSurgeryPojos;
    @SerializedName("ClientToken")
    @Expose
    String clientToken;
    @SerializedName("ClientId")
    @Expose
            String clientId;
    /**
     * A missing key reads as false, the same as a real failure. Use getApiCode or the messages to
     * tell the two apart.
     */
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
            String friendlyMessage;

    /**
     * Returns the list held by this object itself, so a caller that changes an item's checked or
     * filtered state changes it here too.
     */
    public List<DrSurgeryPojo> getDrSurgeryPojos() {
        return drSurgeryPojos;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getClientId() {
        return clientId;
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

    /**
     * Replaces the whole list reference, and later calls to getDrSurgeryPojos return the new list.
     */
    public void setDrSurgeryPojos(List<DrSurgeryPojo> drSurgeryPojos) {
        this.drSurgeryPojos = drSurgeryPojos;
    }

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
