/*
 * Holds one procedure option from the IssueProcedureAdvicePojo reply, together with two flags that
 * callers can flip through setChkd and setFiltered.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcedureAdviceData {
    @SerializedName("IssueProcedureName")
    @Expose
    String issueProcedureName;
    @SerializedName("IssueProcedureServiceId")
    @Expose
    int issueProcedureServiceId;
    /**
     * The JSON key is "iChecked", so only a reply or payload with that exact spelling sets this
     * flag. Gson builds the object through its no-argument constructor, so without the key the
     * flag stays false.
     */
    @SerializedName("iChecked")
    @Expose
    boolean isChkd = false;
    /**
     * Also stays false unless the JSON sets "isFiltered".
     */
    @SerializedName("isFiltered")
    @Expose
    boolean isFiltered = false;


    public String getIssueProcedureName() {
        return issueProcedureName;
    }

    public void setIssueProcedureName(String issueProcedureName) {
        this.issueProcedureName = issueProcedureName;
    }

    public int getIssueProcedureServiceId() {
        return issueProcedureServiceId;
    }

    public void setIssueProcedureServiceId(int issueProcedureServiceId) {
        this.issueProcedureServiceId = issueProcedureServiceId;
    }

    public boolean isChkd() {
        return isChkd;
    }

    public void setChkd(boolean chkd) {
        isChkd = chkd;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    public void setFiltered(boolean filtered) {
        isFiltered = filtered;
    }

}
