/*
 * Holds one "Data" item of TakeAppointmentPojo: an appointment id and the "IsNavigatetoPayNow"
 * flag. Both are boxed, so an absent key reads as null rather than 0 or false.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TakeAppointmentData {

    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;

    public Integer getAppointmentId() {
        return appointmentId;
    }

    @SerializedName("IsNavigatetoPayNow")
    @Expose
    private Boolean IsNavigatetoPayNow;

    public Boolean getNavigatetoPayNow() {
        return IsNavigatetoPayNow;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

}
