/*
 * Gson model of a response envelope. Its "Data" array holds AvailableCalendarSlotsModel dates,
 * next to an API code, client id and token, an error message, a friendly message and a success
 * flag. Every field has a matching getter and setter, so the envelope can be both parsed and built
 * by hand.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarDataModel {


    /**
     * Boxed types mean a key missing from the JSON leaves the field null. getApiCode and
     * getIsSuccessful can therefore return null, and a direct test such as if (getIsSuccessful())
     * would throw NullPointerException on unboxing.
     */
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;

    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    /**
     * Stays null, not empty, when the response has no "Data" key, so iterating getData() without a
     * null check throws.
     */
    @SerializedName("Data")
    @Expose
    private List<AvailableCalendarSlotsModel> data = null;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    /**
     * Returns the list Gson built or setData stored, not a copy.
     */
    public List<AvailableCalendarSlotsModel> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setData(List<AvailableCalendarSlotsModel> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }
}
