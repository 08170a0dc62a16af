/*
 * Gson reads the reply's IsSuccessful into a Boolean, which stays null when the key is absent.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedDischargeData {
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }
}
