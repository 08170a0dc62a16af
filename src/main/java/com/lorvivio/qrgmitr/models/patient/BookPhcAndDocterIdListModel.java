/*
 * Gson model for one list entry pairing a doctor id with the boolean read from
 * "IsBookPhcAvailable".
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookPhcAndDocterIdListModel {
    /**
     * Boxed Integer, so a missing or null "DoctorId" stays null rather than 0, and unboxing it
     * then throws NullPointerException.
     */
    @Expose
    @SerializedName("DoctorId")
    private Integer DoctorId;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @Expose
    @SerializedName("IsBookPhcAvailable")
    private boolean IsBookPhcAvailable;

    public Integer getDoctorId() {
        return DoctorId;
    }

    public boolean isBookPhcAvailable() {
        return IsBookPhcAvailable;
    }

    public void setBookPhcAvailable(boolean bookPhcAvailable) {
        IsBookPhcAvailable = bookPhcAvailable;
    }

    public void setDoctorId(Integer doctorId) {
        DoctorId = doctorId;
    }
}
