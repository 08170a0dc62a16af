/*
 * Decodes a reply whose "Data" array Gson maps onto DoctorListData items from the patient response
 * package, next to the shared status fields. Every field is boxed or a reference, so any key the
 * server leaves out stays null.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;

import java.util.List;

public class ReferDoctorPojo {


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
     * Stays null when the reply has no "Data" key. getData returns this stored list itself, so
     * changes made through it reach this object.
     */
    @SerializedName("Data")
    @Expose
    private List<DoctorListData> data = null;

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

    /**
     * Returns the boxed value unchanged; check it for null before treating it as a boolean, or
     * unboxing throws a NullPointerException.
     */
    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }

    public List<DoctorListData> getData() {
        return data;
    }

    public void setData(List<DoctorListData> data) {
        this.data = data;
    }
}
