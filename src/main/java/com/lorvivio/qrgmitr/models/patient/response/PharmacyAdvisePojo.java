/*
 * Wraps a server reply with the shared status fields and a Data array, which Gson fills with
 * RadiologyData items in an ArrayList. Its success accessors are named getSuccessful and
 * setSuccessful, unlike the getIsSuccessful and setIsSuccessful pair in the other reply classes
 * here, although the JSON key is the same IsSuccessful.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PharmacyAdvisePojo {

    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList here. The field is null
     * when the Data key is absent or null.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<RadiologyData> data = null;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public ArrayList<RadiologyData> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    /**
     * Returns the boxed flag as stored, including null when the reply omitted it.
     */
    public Boolean getSuccessful() {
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

    public void setData(ArrayList<RadiologyData> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }

}
