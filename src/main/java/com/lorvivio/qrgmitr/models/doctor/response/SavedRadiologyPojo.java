/*
 * Decodes a reply whose "Data" array holds SavedRadiology groups, each tying an appointment id to
 * its RadiologyServiceData entries. A caller walks getData(), then each group's getData(), to
 * reach single services and their iChecked flags. The status fields are boxed, so missing keys
 * read as null.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SavedRadiologyPojo {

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
     * Null if the reply has no "Data" key and empty if it sends an empty array. getData() returns
     * this same list, so additions made through it change this object.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<SavedRadiology> data = null;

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
     * Null when IsSuccessful was absent; compare it against Boolean.TRUE or check for null before
     * unboxing.
     */
    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }

    public ArrayList<SavedRadiology> getData() {
        return data;
    }

    public void setData(ArrayList<SavedRadiology> data) {
        this.data = data;
    }
}
