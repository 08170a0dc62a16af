/*
 * Maps a reply that declares no ApiCode or ClientId, so Gson skips those keys if sent, carrying
 * the token, message, success flag and a Data list of OtpData.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOtpPojo {
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    /**
     * Null when Data is absent; an empty array gives an empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<OtpData> data;



    public String getClientToken() {
        return clientToken;
    }


    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public List<OtpData> getData() {
        return data;
    }
}
