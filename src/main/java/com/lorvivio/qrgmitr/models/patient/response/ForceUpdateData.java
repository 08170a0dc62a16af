/*
 * Holds one version-check entry decoded by Gson: an IsLatest flag, a download URL string and an
 * OTPRequired flag.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdateData {

    /**
     * Both flags are boxed Booleans, so a missing key gives null, and unboxing that in a condition
     * throws NullPointerException.
     */
    @SerializedName("IsLatest")
    @Expose
    private Boolean isLatest;
    @SerializedName("DownloadUrl")
    @Expose
    private String downloadUrl;

    @SerializedName("OTPRequired")
    @Expose
    private Boolean OTPRequired;

    public Boolean getIsLatest() {
        return isLatest;
    }

    public void setIsLatest(Boolean isLatest) {
        this.isLatest = isLatest;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Boolean getOTPRequired() {
        return OTPRequired;
    }

    public void setOTPRequired(Boolean OTPRequired) {
        this.OTPRequired = OTPRequired;
    }
}
