/*
 * Decodes a reply whose "Data" array holds SavedIssueProcedureAdviceData groups. Reaching one
 * procedure name takes two levels: getData() for the groups, then each group's getData() for its
 * IssueProcedureAdviceData entries. The status fields sit beside the data and are all boxed, so a
 * missing key reads as null.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SavedIssueProcedurePojo {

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
     * Null when "Data" is absent, while an empty JSON array gives an empty list, so the two cases
     * differ for callers that check size.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<SavedIssueProcedureAdviceData> data = null;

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
     * Returns the raw Boolean, which is null if IsSuccessful was missing; unboxing that null
     * throws a NullPointerException.
     */
    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }

    public ArrayList<SavedIssueProcedureAdviceData> getData() {
        return data;
    }

    public void setData(ArrayList<SavedIssueProcedureAdviceData> data) {
        this.data = data;
    }
}
