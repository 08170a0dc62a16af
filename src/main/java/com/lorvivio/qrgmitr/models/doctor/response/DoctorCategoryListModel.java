/*
 * Gson model of one doctor category: its name, numeric id and active flag, read from
 * DoctorCategory, DoctorCategoryId and IsActive.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorCategoryListModel {

    @Expose
    @SerializedName("DoctorCategory")
    private String doctorCategory;

    @Expose
    @SerializedName("DoctorCategoryId")
    private Integer doctorCategoryId;

    /**
     * Primitive boolean, so a missing or null IsActive reads as false; the id is boxed and stays
     * null instead.
     */
    @Expose
    @SerializedName("IsActive")
    private boolean isActive;

    public String getDoctorCategory() {
        return doctorCategory;
    }

    public void setDoctorCategory(String doctorCategory) {
        this.doctorCategory = doctorCategory;
    }

    public Integer getDoctorCategoryId() {
        return doctorCategoryId;
    }

    public void setDoctorCategoryId(Integer doctorCategoryId) {
        this.doctorCategoryId = doctorCategoryId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
