/*
 * Holds the data for editing admission advice. It is an int flag from IsAddBtnRequired plus a list
 * of AdmissionAdviseDetails, both set by Gson from the JSON keys.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditAdviseData {

    /**
     * An int, not a boolean, so callers compare it against a value. It reads 0 when the key is
     * absent.
     */
    @SerializedName("IsAddBtnRequired")
    @Expose
    int isAddBtnRequired;

    /**
     * Null when the AdmissionAdviseDetails key is missing, so check it before iterating.
     */
    @SerializedName("AdmissionAdviseDetails")
    @Expose
    List<AdmissionAdviseDetails> admissionAdviseDetailsList;

    public int getIsAddBtnRequired() {
        return isAddBtnRequired;
    }

    public List<AdmissionAdviseDetails> getAdmissionAdviseDetailsList() {
        return admissionAdviseDetailsList;
    }

    public void setIsAddBtnRequired(int isAddBtnRequired) {
        this.isAddBtnRequired = isAddBtnRequired;
    }

    public void setAdmissionAdviseDetailsList(List<AdmissionAdviseDetails> admissionAdviseDetailsList) {
        this.admissionAdviseDetailsList = admissionAdviseDetailsList;
    }
}
