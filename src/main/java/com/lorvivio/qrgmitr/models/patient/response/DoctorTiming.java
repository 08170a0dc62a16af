/*
 * Holds one time slot as Gson decodes it: a numeric slot id plus the interval text and slot text
 * exactly as received.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorTiming {

    @SerializedName("Interval")
    @Expose
    private String interval;
    @SerializedName("SlotId")
    @Expose
    private Integer slotId;
    @SerializedName("TimeSlot")
    @Expose
    private String timeSlot;

    public String getInterval() {
        return interval;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }
}
