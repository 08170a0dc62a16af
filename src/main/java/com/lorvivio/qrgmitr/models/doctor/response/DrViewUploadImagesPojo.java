/*
 * Wraps a response whose Data array becomes a list of DrViewUploadImagesData entries, next to the
 * common envelope fields. Unlike DrViewUploadDocqPojo, it also has a setter for the list, so the
 * list can be replaced after parsing. A missing list reads as null, the primitive flag and code as
 * false and 0, and a missing string as null.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrViewUploadImagesPojo {
    /**
     * Null until Gson finds a Data key or setData is called. An empty JSON array gives an empty
     * list, which callers should treat differently from null.
     */
    @SerializedName("Data")
    @Expose
    private java.util.List<DrViewUploadImagesData> data = null;
    @SerializedName("ClientToken")
    @Expose
    String clientToken;
    @SerializedName("ClientId")
    @Expose
    String clientId;
    @SerializedName("IsSuccessful")
    @Expose
    boolean isSuccessful;
    @SerializedName("ApiCode")
    @Expose
    int apiCode;
    @SerializedName("ErrorMessage")
    @Expose
    String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    String  friendlyMessage;

    /**
     * Returns whatever list reference is held at the time: the parsed one or the last one passed
     * to setData.
     */
    public List<DrViewUploadImagesData> getData() {
        return data;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * A primitive default, so an absent IsSuccessful key reads the same as an explicit false.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * 0 both when ApiCode is absent and when the server sends 0.
     */
    public int getApiCode() {
        return apiCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    /**
     * Swaps the list reference as is. The list passed in is not copied here, so later changes to
     * it show through getData.
     */
    public void setData(List<DrViewUploadImagesData> data) {
        this.data = data;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public void setApiCode(int apiCode) {
        this.apiCode = apiCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }
}
