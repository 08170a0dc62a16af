/*
 * Holds three string fields that Gson reads from the keys Accountlock, Mbblock and OTPCode of a
 * one-time-code response.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpData {


    /**
     * Gson matches the JSON key given here, so the field name aAccountlock and the accessor name
     * getAccountlock do not need to agree.
     */
    @SerializedName("Accountlock")
    @Expose
    private String aAccountlock;
    @SerializedName("Mbblock")
    @Expose
    private String mbblock;
    @SerializedName("OTPCode")
    @Expose
    private String oTPCode;

    public String getAccountlock() {
        return aAccountlock;
    }

    public String getMbblock() {
        return mbblock;
    }

    public String getOTPCode() {
        return oTPCode;
    }

    public void setAccountlock(String aAccountlock) {
        this.aAccountlock = aAccountlock;
    }

    public void setMbblock(String mbblock) {
        this.mbblock = mbblock;
    }

    public void setOTPCode(String oTPCode) {
        this.oTPCode = oTPCode;
    }

}
