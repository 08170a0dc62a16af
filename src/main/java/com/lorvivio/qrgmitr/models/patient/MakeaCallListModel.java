/*
 * Gson model holding one string from the JSON key "CallCenterNumber"; it has only a getter, so
 * Gson fills the field by reflection.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakeaCallListModel {

    @Expose
    @SerializedName("CallCenterNumber")
    private String CallCenterNumber;


    public String getCallCenterNumber() {
        return CallCenterNumber;
    }
}
