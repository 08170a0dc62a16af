/*
 * Gson model of a response envelope whose "Data" array becomes a list of LoyaltyCouponsPojo.
 * Beside it sit an API code, client id and token, an error message, a friendly message and a
 * success flag. Every field has a getter and setter.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvivio.qrgmitr.models.patient.response.LoyaltyCouponsPojo;

import java.util.List;

public class LoyaltyBenefitsPojo {

    /**
     * Primitive int and boolean fields read as 0 and false when their keys are missing, so a
     * missing value looks the same as a real 0 or false.
     */
    @Expose
    @SerializedName("ApiCode")
    private int apiCode;
    @Expose
    @SerializedName("clientId")
    private String ClientId;
    @Expose
    @SerializedName("ClientToken")
    private String clientToken;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("FriendlyMessage")
    private String friendlyMessage;
    @Expose
    @SerializedName("IsSuccessful")
    private boolean isSuccessful;
    /**
     * Stays null when the response has no "Data" key, so check getLoyaltyCouponsPojoList() for
     * null before iterating it.
     */
    @Expose
    @SerializedName("Data")
    private List<LoyaltyCouponsPojo> loyaltyCouponsPojoList = null;

    public int getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return ClientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<LoyaltyCouponsPojo> getLoyaltyCouponsPojoList() {
        return loyaltyCouponsPojoList;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setApiCode(int apiCode) {
        this.apiCode = apiCode;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public void setLoyaltyCouponsPojoList(List<LoyaltyCouponsPojo> loyaltyCouponsPojoList) {
        this.loyaltyCouponsPojoList = loyaltyCouponsPojoList;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }
}
