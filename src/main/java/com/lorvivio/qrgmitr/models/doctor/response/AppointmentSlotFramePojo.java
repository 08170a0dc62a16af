/*
 * Gson model of a response envelope whose Data array holds AppointmentSlotFrameData entries, plus
 * the ApiCode, IsSuccessful, ErrorMessage, FriendlyMessage, ClientId and ClientToken fields the
 * response carries.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentSlotFramePojo {

    /**
     * Boxed like IsSuccessful, so both stay null when the response omits them rather than
     * defaulting to 0 or false.
     */
    @Expose
    @SerializedName("ApiCode")
    private Integer apiCode;

    @Expose
    @SerializedName("ClientId")
    private String clientId;

    @Expose
    @SerializedName("ClientToken")
    private String clientToken;

    @Expose
    @SerializedName("IsSuccessful")
    private Boolean isSuccessful;

    @Expose
    @SerializedName("ErrorMessage")
    private  String errorMessage;

    @Expose
    @SerializedName("FriendlyMessage")
    private  String friendlyMessage;

    /**
     * Defaults to null, unlike AdmittedPatientPojo's empty list, so getData returns null when the
     * response has no Data key.
     */
    @Expose
    @SerializedName("Data")
    private List<AppointmentSlotFrameData> data = null;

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

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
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

    public List<AppointmentSlotFrameData> getData() {
        return data;
    }

    public void setData(List<AppointmentSlotFrameData> data) {
        this.data = data;
    }
}
