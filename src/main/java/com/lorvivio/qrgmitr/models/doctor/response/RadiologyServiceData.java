/*
 * Holds one radiology service entry, with its advice id, service name, service id and a checked
 * flag, as found in the "RadiologyService" list of SavedRadiology.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadiologyServiceData {
    @SerializedName("RadiologyAdviceId")
    @Expose
    int radiologyAdviceId;

    @SerializedName("RadiologyService")
    @Expose
    String radiologyService;

    @SerializedName("RadiologyServiceId")
    @Expose
    int radiologyServiceId;
    /**
     * Starts true, unlike the flag in ProcedureAdviceData. Since Gson creates the object through
     * the default constructor, an entry whose JSON lacks "iChecked" reads as checked.
     */
    @SerializedName("iChecked")
    @Expose
    boolean isChkd = true;

    public int getRadiologyAdviceId() {
        return radiologyAdviceId;
    }

    public void setRadiologyAdviceId(int radiologyAdviceId) {
        this.radiologyAdviceId = radiologyAdviceId;
    }

    public String getRadiologyService() {
        return radiologyService;
    }

    public void setRadiologyService(String radiologyService) {
        this.radiologyService = radiologyService;
    }

    public int getRadiologyServiceId() {
        return radiologyServiceId;
    }

    public void setRadiologyServiceId(int radiologyServiceId) {
        this.radiologyServiceId = radiologyServiceId;
    }

    public boolean isChkd() {
        return isChkd;
    }

    public void setChkd(boolean chkd) {
        isChkd = chkd;
    }
}
