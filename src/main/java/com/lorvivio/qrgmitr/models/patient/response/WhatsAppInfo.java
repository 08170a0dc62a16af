/*
 * Holds a mobile number and a pop-up flag that Gson parses from the keys "MobileNumber" and
 * "IsWhatsAppPopUpEnable".
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhatsAppInfo {

    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Primitive boolean, so a missing key reads as false and the getter never returns null.
     */
    @SerializedName("IsWhatsAppPopUpEnable")
    @Expose
    private boolean IsWhatsAppPopUpEnable;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean isWhatsAppPopUpEnable() {
        return IsWhatsAppPopUpEnable;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setWhatsAppPopUpEnable(boolean WhatsAppPopUpEnable) {
        this.IsWhatsAppPopUpEnable = WhatsAppPopUpEnable;
    }

}
