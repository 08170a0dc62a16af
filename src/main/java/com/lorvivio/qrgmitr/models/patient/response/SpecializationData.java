/*
 * Holds one medical specialisation read from JSON by Gson, with the doctors listed under it. The
 * constructor also lets code build one directly, and each getter returns its stored field
 * unchanged.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecializationData {
    @SerializedName("SpecialisationId")
    @Expose
    private int specialisationId;
    @SerializedName("SpecialisationName")
    @Expose
    private String specialisationName;
    @SerializedName("SpecialisationUrl")
    @Expose
    private String specialisationUrl;
    @SerializedName("DoctorList")
    @Expose
    private List<DoctorListData> doctorList;

    public SpecializationData(int specialisationId, String specialisationName, String specialisationUrl, List<DoctorListData> doctorList) {
        this.specialisationId = specialisationId;
        this.specialisationName = specialisationName;
        this.specialisationUrl = specialisationUrl;
        this.doctorList = doctorList;
    }

    public int getSpecialisationId() {
        return specialisationId;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public String getSpecialisationUrl() {
        return specialisationUrl;
    }

    /**
     * Returns the list that was passed in or deserialized, not a copy, so edits made through it
     * change this object.
     */
    public List<DoctorListData> getDoctorList() {
        return doctorList;
    }
}
