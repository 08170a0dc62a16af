/*
 * Wraps the response of an appointment-history call: an API code, success flag, error and friendly
 * messages, and client id and token, around a list of DrAppointmentHistoryData records under the
 * "Data" key. Gson fills it from JSON, and each getter or setter only reads or writes one field.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrAppointmentHistoryPojo
{
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    /**
     * Starts as null and stays null when the JSON has no "Data" key or holds a JSON null, so
     * callers must check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Data")
    @Expose
    private List<DrAppointmentHistoryData> data = null;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    /**
     * Boxed, so it is null when the key is missing, and testing it directly in a condition would
     * then throw NullPointerException.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;

    public Integer getApiCode() {
        return apiCode;
    }

    public void setApiCode(Integer apiCode) {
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

    public List<DrAppointmentHistoryData> getData() {
        return data;
    }

    public void setData(List<DrAppointmentHistoryData> data) {
        this.data = data;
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

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }
}
