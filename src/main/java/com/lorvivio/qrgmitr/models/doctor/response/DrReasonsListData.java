/*
 * Holds one reason entry from a reasons list. It uses boxed types, so a key missing from the JSON
 * leaves the field null rather than false or 0.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrReasonsListData {
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("ReasonName")
    @Expose
    private String reasonName;
    @SerializedName("ReasonPk_Id")
    @Expose
    private Integer reasonPk_Id;

    /**
     * May return null. Using it directly in a condition unboxes it and throws NullPointerException
     * when the key was absent.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public String getReasonName() {
        return reasonName;
    }

    /**
     * Also nullable, so compare it with equals rather than ==, or check it for null before
     * unboxing.
     */
    public Integer getReasonPk_Id() {
        return reasonPk_Id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setReasonPk_Id(Integer reasonPk_Id) {
        this.reasonPk_Id = reasonPk_Id;
    }
}
