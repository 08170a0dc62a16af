/*
 * Maps a response whose Data array Gson turns into ValidateCorporateCouponList entries, with the
 * other keys filling the status, client and message fields. Every field is boxed or a reference,
 * so any key missing from the JSON leaves it null. All getters are grouped before all setters, and
 * each field has one of each.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateCorporateCouponDatamodel {


    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    /**
     * Null when IsSuccessful is absent, and unboxing getIsSuccessful() in an if then throws
     * NullPointerException. Boolean.TRUE.equals(getIsSuccessful()) treats null as false.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    /**
     * Holds the parsed Data entries and stays null unless Data is parsed or setData is called.
     */
    @SerializedName("Data")
    @Expose
    private List<ValidateCorporateCouponList> data = null;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public List<ValidateCorporateCouponList> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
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

    public void setData(List<ValidateCorporateCouponList> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }
}
