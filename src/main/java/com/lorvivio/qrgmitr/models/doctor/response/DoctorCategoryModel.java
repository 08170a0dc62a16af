/*
 * Gson model of a response envelope listing doctor categories as DoctorCategoryListModel entries
 * under Data, with the same status and client fields as the other response models here.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoctorCategoryModel {
    @Expose
    @SerializedName("ApiCode")
    private Integer apiCode;

    @Expose
    @SerializedName("ClientId")
    private String clientId;

    @Expose
    @SerializedName("ClientToken")
    private String clientToken;

    /**
     * Its accessors are getSuccessful and setSuccessful, not getIsSuccessful as in the sibling
     * response models; the value is boxed and can be null.
     */
    @Expose
    @SerializedName("IsSuccessful")
    private Boolean isSuccessful;


    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("FriendlyMessage")
    private String friendlyMessage;



    /**
     * Declared as ArrayList, which Gson fills directly; it starts null, so getData returns null
     * when Data is absent.
     */
    @Expose
    @SerializedName("Data")
    private ArrayList<DoctorCategoryListModel> data=null;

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

    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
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

    public ArrayList<DoctorCategoryListModel> getData() {
        return data;
    }

    public void setData(ArrayList<DoctorCategoryListModel> data) {
        this.data = data;
    }
}
