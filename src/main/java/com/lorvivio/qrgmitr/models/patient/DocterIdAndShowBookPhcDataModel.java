/*
 * Gson model of a response envelope whose "Data" array holds BookPhcAndDocterIdListModel entries,
 * each a doctor id and availability flag. The envelope also carries an API code, client id and
 * token, an error message, a friendly message and a success flag. Every field has a getter and
 * setter, so the object can be both parsed and built by hand.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocterIdAndShowBookPhcDataModel {
    /**
     * The boxed Integer and Boolean fields stay null when their keys are absent; unboxing
     * getApiCode or getIsSuccessful without a null check then throws NullPointerException.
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
     * Left null, not empty, when the JSON has no "Data" key, so a null check is needed before
     * looping over getData().
     */
    @SerializedName("Data")
    @Expose
    private List<BookPhcAndDocterIdListModel> data = null;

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
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<BookPhcAndDocterIdListModel> getData() {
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

    public void setData(List<BookPhcAndDocterIdListModel> data) {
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
