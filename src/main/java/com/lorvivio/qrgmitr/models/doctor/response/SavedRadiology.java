/*
 * Groups, per "FK_AppointmentId", the RadiologyServiceData entries found under the
 * "RadiologyService" key; SavedRadiologyPojo carries a list of these groups.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SavedRadiology {

    /**
     * The JSON key is FK_AppointmentId although the field and its accessors say appointmentId; a
     * missing key leaves 0.
     */
    @SerializedName("FK_AppointmentId")
    @Expose
    int appointmentId;

    @SerializedName("RadiologyService")
    @Expose
    private ArrayList<RadiologyServiceData> data = null;

    public ArrayList<RadiologyServiceData> getData() {
        return data;
    }

    public void setData(ArrayList<RadiologyServiceData> data) {
        this.data = data;
    }

    public int getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }
}
