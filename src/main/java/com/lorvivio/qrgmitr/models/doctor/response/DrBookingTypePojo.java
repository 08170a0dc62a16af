/*
 * Response envelope for the booking-type list: status fields plus a "Data" array that Gson turns
 * into DrBookingPojo items. Getters come before the remaining fields and setters after them, each
 * reading or writing one field.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrBookingTypePojo {
    @SerializedName("ApiCode")
    @Expose
    int apiCode;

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
     * isSuccessful is a primitive boolean, so a missing key reads as false, the same as a reported
     * failure.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * Returns null when the JSON lacks "Data"; an empty array gives an empty list.
     */
    public List<DrBookingPojo> getDrBookingPojos() {
        return drBookingPojos;
    }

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
     * The "Data" key maps to this differently named field, so renaming the field must keep the
     * annotation for parsing to keep working.
     */
    @SerializedName("Data")
    @Expose
    List<DrBookingPojo> drBookingPojos;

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

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public void setDrBookingPojos(List<DrBookingPojo> drBookingPojos) {
        this.drBookingPojos = drBookingPojos;
    }
}
