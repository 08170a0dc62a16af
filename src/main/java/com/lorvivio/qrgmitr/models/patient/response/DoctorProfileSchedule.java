/*
 * Holds one schedule entry that Gson decodes from a JSON object whose keys match the
 * @SerializedName values, such as "DateFrom" and "ShiftTo". Dates, the day and the shift times
 * stay as the raw strings received, with no parsing here, so any formatting or comparison happens
 * in callers.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorProfileSchedule {

    @SerializedName("DateFrom")
    @Expose
    private String dateFrom;
    @SerializedName("DateTo")
    @Expose
    private String dateTo;
    @SerializedName("Day")
    @Expose
    private String day;
    @SerializedName("FacilityId")
    @Expose
    private Integer facilityId;
    @SerializedName("ShiftFrom")
    @Expose
    private String shiftFrom;
    @SerializedName("ShiftTo")
    @Expose
    private String shiftTo;

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getDay() {
        return day;
    }

    public Integer getFacilityId() {
        return facilityId;
    }

    public String getShiftFrom() {
        return shiftFrom;
    }

    public String getShiftTo() {
        return shiftTo;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFacilityId(Integer facilityId) {
        this.facilityId = facilityId;
    }

    public void setShiftFrom(String shiftFrom) {
        this.shiftFrom = shiftFrom;
    }

    public void setShiftTo(String shiftTo) {
        this.shiftTo = shiftTo;
    }
}
