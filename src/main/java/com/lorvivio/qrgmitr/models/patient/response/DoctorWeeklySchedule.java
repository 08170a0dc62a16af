/*
 * Holds one weekly schedule row decoded by Gson: a day label and its schedule text, both kept as
 * raw strings with no parsing or validation.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorWeeklySchedule {

    @SerializedName("Day")
    @Expose
    private String day;
    @SerializedName("Schedule")
    @Expose
    private String schedule;

    public String getDay() {
        return day;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
