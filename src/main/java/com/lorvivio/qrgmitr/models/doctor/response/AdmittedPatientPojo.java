/*
 * Gson model of a response envelope whose Data array holds DrPatientDetailData records, alongside
 * the status fields IsSuccessful, ApiCode, ErrorMessage and FriendlyMessage and the ClientId and
 * ClientToken carried with it.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdmittedPatientPojo {


    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("ClientToken")
    private String clientToken;
    @Expose
    @SerializedName("ClientId")
    private String clientId;
    /**
     * Boxed types: IsSuccessful and ApiCode stay null when absent, so unboxing getIsSuccessful or
     * getApiCode needs a null check first.
     */
    @Expose
    @SerializedName("IsSuccessful")
    private Boolean isSuccessful;
    @Expose
    @SerializedName("ApiCode")
    private Integer apiCode;
    @Expose
    @SerializedName("FriendlyMessage")
    private String friendlyMessage;

    /**
     * Starts as an empty list so getData is non-null when Data is absent; an explicit JSON null or
     * setData(null) still makes it null.
     */
    @Expose
    @SerializedName("Data")
    private List<DrPatientDetailData> data = new ArrayList<>();


    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public List<DrPatientDetailData> getData() {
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

    public void setClientId(String ClientId) {
        this.clientId = ClientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setData(List<DrPatientDetailData> data) {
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
