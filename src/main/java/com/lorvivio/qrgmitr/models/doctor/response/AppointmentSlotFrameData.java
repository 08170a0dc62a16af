/*
 * Gson model of one Data entry in AppointmentSlotFramePojo, pairing an IsSlotTimeFrame integer
 * with a Message string.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentSlotFrameData {
    /**
     * Boxed, so it reads null when the key is missing rather than 0.
     */
    @Expose
    @SerializedName("IsSlotTimeFrame")
    private Integer isSlotTimeFrame;

    @Expose
    @SerializedName("Message")
    private String message;

    public Integer getIsSlotTimeFrame() {
        return isSlotTimeFrame;
    }

    public void setIsSlotTimeFrame(Integer IsSlotTimeFrame) {
        this.isSlotTimeFrame = IsSlotTimeFrame;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
