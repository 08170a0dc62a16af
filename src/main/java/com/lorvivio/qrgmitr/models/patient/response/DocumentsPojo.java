/*
 * Envelope of the documents reply, in which status fields (success flag, message texts, client id
 * and token, api code) surround a Data list of DocumentsData, each filled by Gson from the key in
 * its annotation. The success accessors are named getSuccessful and setSuccessful rather than
 * getIsSuccessful as in the other envelopes here, so code written against one envelope does not
 * carry over unchanged.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentsPojo {

    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;

    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("ClientToken")
    @Expose
    private String clientToken;

    @SerializedName("ClientId")
    @Expose
    private String clientId;

    /**
     * Boxed, so null when the reply omits ApiCode.
     */
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;

    /**
     * A missing "Data" key leaves null, so callers check it before reading the first element.
     */
    @SerializedName("Data")
    @Expose
    private List<DocumentsData> data = null;

    public Integer getApiCode() {
        return apiCode;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }

    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public List<DocumentsData> getData() {
        return data;
    }

    public void setData(List<DocumentsData> data) {
        this.data = data;
    }

}
