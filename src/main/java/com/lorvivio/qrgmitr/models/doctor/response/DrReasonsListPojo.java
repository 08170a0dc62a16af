/*
 * Wraps a server response that returns a list of reasons. It pairs the common envelope fields
 * (ApiCode, client id and token, success flag and both messages) with a Data array that Gson turns
 * into DrReasonsListData items. Every field is boxed or a reference, so each one is null whenever
 * its key is missing from the JSON.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DrReasonsListPojo {
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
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
     * Stays null if the response has no Data key or sends it as null, so callers must check for
     * null before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<DrReasonsListData> data = null;

    /**
     * Boxed Integer, so it is null, not 0, when ApiCode is absent. Unboxing it into an int throws
     * in that case.
     */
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
     * This can be null as well as true or false. Boolean.TRUE.equals(getIsSuccessful()) avoids the
     * unboxing exception that a plain if would raise on a missing key.
     */
    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public ArrayList<DrReasonsListData> getData() {
        return data;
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

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public void setData(ArrayList<DrReasonsListData> data) {
        this.data = data;
    }
}
