/*
 * Decodes a reply whose "Data" array Gson turns into DrPlannedDisChargerData items, together with
 * the shared status fields ApiCode, ClientId, ClientToken, ErrorMessage, FriendlyMessage and
 * IsSuccessful. All status fields are boxed, so absent keys read back as null.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlannedDisChargerPojo {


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
     * Unlike the private fields, this list is public, so code can read or replace it directly
     * without going through getData or setData; it stays null when the reply has no "Data" key.
     */
    @SerializedName("Data")
    @Expose
    public ArrayList<DrPlannedDisChargerData> data = null;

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
     * The accessor pair here is getIsSuccessful/setIsSuccessful, not getSuccessful/setSuccessful
     * as in the sibling reply classes; unboxing a null result throws a NullPointerException.
     */
    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public ArrayList<DrPlannedDisChargerData> getData() {
        return data;
    }

    public void setData(ArrayList<DrPlannedDisChargerData> data) {
        this.data = data;
    }


}
