/*
 * Pairs a file name with a redirect URL, which Gson fills from the JSON keys FileName and
 * RedirectUrl. No check is made that either is present, so both may be null.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promotions {

    @SerializedName("FileName")
    @Expose
    private String fileName;
    @SerializedName("RedirectUrl")
    @Expose
    private String redirectUrl;

    public String getFileName() {
        return fileName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

}
