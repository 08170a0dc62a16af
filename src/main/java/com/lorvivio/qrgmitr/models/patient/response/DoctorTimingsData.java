/*
 * Groups one data element of the timings reply: a date limit string, two lists of DoctorTiming
 * slots and a list of DoctorWeeklySchedule rows, each filled by Gson from the matching key.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorTimingsData {

    @SerializedName("DateLimit")
    @Expose
    private String dateLimit;
    /**
     * The explicit null matches the default, so if "Timings" is absent the getter returns null,
     * not an empty list, and callers must check before iterating.
     */
    @SerializedName("Timings")
    @Expose
    private List<DoctorTiming> timings = null;
    @SerializedName("WeeklySchedule")
    @Expose
    private List<DoctorWeeklySchedule> weeklySchedule = null;
    /**
     * Has the same DoctorTiming shape as timings but is filled from the separate
     * "ReScheduleTimings" key.
     */
    @SerializedName("ReScheduleTimings")
    @Expose
    private List<DoctorTiming> reScheduleTimings = null;

    public String getDateLimit() {
        return dateLimit;
    }

    public List<DoctorTiming> getReScheduleTimings() {
        return reScheduleTimings;
    }

    public List<DoctorTiming> getTimings() {
        return timings;
    }

    public List<DoctorWeeklySchedule> getWeeklySchedule() {
        return weeklySchedule;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }

    public void setReScheduleTimings(List<DoctorTiming> reScheduleTimings) {
        this.reScheduleTimings = reScheduleTimings;
    }

    public void setTimings(List<DoctorTiming> timings) {
        this.timings = timings;
    }

    public void setWeeklySchedule(List<DoctorWeeklySchedule> weeklySchedule) {
        this.weeklySchedule = weeklySchedule;
    }
}
