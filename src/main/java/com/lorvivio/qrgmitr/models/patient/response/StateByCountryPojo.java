/*
 * Holds a parsed response whose "Data" array becomes a list of LocationData entries, together with
 * the usual code, client, message and success fields. The data and message fields are declared
 * below the accessors, which changes nothing for Java access, and Gson still binds each field by
 * its annotation key.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateByCountryPojo {

    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;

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
     * Returns the stored list itself, which is null when the response carried no "Data" key.
     */
    public List<LocationData> getData() {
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

    public void setData(List<LocationData> data) {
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

    /**
     * Although declared below the methods, this initialiser runs during construction like any
     * field initialiser, before Gson writes the parsed value in.
     */
    @SerializedName("Data")
    @Expose
    private List<LocationData> data = null;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    /**
     * The flag is boxed, so a missing "IsSuccessful" key leaves it null, and getIsSuccessful()
     * then returns null rather than false.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;

}
