/*
 * Holds one remark string, taken from the ConversionRemarks key. The field is null when that key
 * is absent.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrRemarkableListModel {
    @SerializedName("ConversionRemarks")
    @Expose
    private String ConversionRemarks;

    public String getConversionRemarks() {
        return ConversionRemarks;
    }

    public void setConversionRemarks(String conversionRemarks) {
        ConversionRemarks = conversionRemarks;
    }
}
