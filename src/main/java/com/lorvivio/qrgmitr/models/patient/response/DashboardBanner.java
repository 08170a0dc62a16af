/*
 * Maps one dashboard banner: a file name and redirect URL, the same two keys Banner reads for the
 * hospital list reply.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardBanner {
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
}
