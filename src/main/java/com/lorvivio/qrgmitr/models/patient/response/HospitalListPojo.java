/*
 * Maps the hospital list reply, whose envelope has an Id in place of ApiCode, ClientId and
 * ClientToken, and whose Data array holds HospListData.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HospitalListPojo {
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("Data")
    @Expose
    private List<HospListData> data;
    /**
     * Boxed, so null when the reply carries no Id.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;





    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public List<HospListData> getData() {
        return data;
    }

    public Integer getId() {
        return id;
    }
}
