/*
 * Gson model carrying one string under the JSON key "AppointmentDoc"; @Expose takes effect only
 * when the Gson instance is built to honour that annotation.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentDocData {
    @Expose
    @SerializedName("AppointmentDoc")
    private String appointmentDoc;

    public String getAppointmentDoc() {
        return appointmentDoc;
    }

    public void setAppointmentDoc(String appointmentDoc) {
        this.appointmentDoc = appointmentDoc;
    }
}
