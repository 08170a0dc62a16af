/*
 * Models the envelope of a doctor appointment-detail JSON response as Gson fills it: ApiCode,
 * IsSuccessful and the error and friendly messages sit beside a Data list of
 * DrAppointmentDetailData records. The accessors only read and write these fields.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrAppointmentDetailPojo {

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
     * A Boolean, so a missing IsSuccessful key yields null, and using getIsSuccessful() directly
     * as an if condition would throw NullPointerException on unboxing.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    /**
     * Starts as null and stays null when the response has no Data key, while an empty JSON array
     * gives an empty list, so callers need to check for both.
     */
    @SerializedName("Data")
    @Expose
    private List<DrAppointmentDetailData> data = null;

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
     * Returns the held list itself rather than a copy, so changes a caller makes to it are seen
     * through this object.
     */
    public List<DrAppointmentDetailData> getData() {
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

    public void setData(List<DrAppointmentDetailData> data) {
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
