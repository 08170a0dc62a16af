/*
 * Maps a response whose Data array Gson turns into DoctorTimingsData items, with the remaining
 * keys filling the status, client and message fields. Every field is a boxed or reference type, so
 * any key absent from the JSON leaves its field null rather than 0 or false. Each field has a
 * getter and a setter, so the object can also be built or adjusted in code.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTimingsData;

import java.util.List;

public class PhcDataModelSlots {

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
     * Because this is a boxed Boolean, unboxing getIsSuccessful() in a condition throws
     * NullPointerException when IsSuccessful was missing. A check such as
     * Boolean.TRUE.equals(getIsSuccessful()) treats that null as false.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    /**
     * Null until Data is parsed or setData is called; getData returns this same list instance.
     */
    @SerializedName("Data")
    @Expose
    private List<DoctorTimingsData> data = null;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;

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

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public List<DoctorTimingsData> getData() {
        return data;
    }

    public void setData(List<DoctorTimingsData> data) {
        this.data = data;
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


}
