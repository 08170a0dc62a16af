/*
 * Maps a JSON reply envelope whose Data array holds LocationData Text/Value pairs, the same item
 * type CityByStatePojo reads, so both replies yield identical entries.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaByCityPojo {
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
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
     * Null rather than empty when the reply has no Data key, so callers check before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<LocationData> data;

    /**
     * ApiCode is boxed too; a missing key gives null here, not 0.
     */
    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }


    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public List<LocationData> getData() {
        return data;
    }
}
