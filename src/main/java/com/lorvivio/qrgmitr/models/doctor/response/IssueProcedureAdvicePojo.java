/*
 * Decodes a reply whose "Data" array Gson turns into ProcedureAdviceData items, the entries that
 * carry the iChecked and isFiltered flags, next to the shared status fields. Every status field
 * here is a boxed type, so any key missing from the JSON stays null instead of falling back to 0
 * or false.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IssueProcedureAdvicePojo {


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

    /**
     * getSuccessful() hands this Boolean back as it is. Using it in an if, or assigning it to a
     * boolean, unboxes it and throws a NullPointerException when the reply lacked IsSuccessful.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;

    /**
     * Stays null when "Data" is absent; with Gson's default settings a null field is also left out
     * when the object is written back to JSON.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<ProcedureAdviceData> data = null;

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

    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }

    public ArrayList<ProcedureAdviceData> getData() {
        return data;
    }

    public void setData(ArrayList<ProcedureAdviceData> data) {
        this.data = data;
    }
}
