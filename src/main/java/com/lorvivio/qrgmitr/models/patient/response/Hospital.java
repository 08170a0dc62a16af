/*
 * Maps one hospital as a facility id and name; the id is a boxed Integer, so it is null when
 * FacilityId is missing.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hospital {
    @SerializedName("FacilityId")
    @Expose
    private Integer facilityId;
    @SerializedName("FacilityName")
    @Expose
    private String facilityName;

    public Integer getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }
}
