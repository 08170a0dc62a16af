/*
 * Describes one report type from a parsed Data list: a name, a short code, an IPD flag and a
 * numeric id.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportsTypeModel {

    @SerializedName("ReportName")
    @Expose
    private String ReportName;
    @SerializedName("ShortCode")
    @Expose
    private String ShortCode;
    @SerializedName("IsEnableForIPD")
    @Expose
    private boolean IsEnableForIPD;
    /**
     * This is a boxed Integer, so getPk_Id() returns null when the key is absent, whereas
     * IsEnableForIPD falls back to false.
     */
    @SerializedName("Pk_Id")
    @Expose
    private Integer Pk_Id;

    public Integer getPk_Id() {
        return Pk_Id;
    }

    public String getReportName() {
        return ReportName;
    }

    public String getShortCode() {
        return ShortCode;
    }

    public boolean isEnableForIPD() {
        return IsEnableForIPD;
    }
}
