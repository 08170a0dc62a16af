/*
 * Carries one procedure entry with the keys "IssueProcedureAdviceId", "IssueProcedureName" and
 * "IssueProcedureServiceId", which Gson reads through the @SerializedName keys;
 * SavedIssueProcedureAdviceData holds a list of these entries.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueProcedureAdviceData {

    /**
     * Both ids are primitives, so a key absent from the JSON leaves 0, which callers cannot tell
     * apart from a real id of 0.
     */
    @SerializedName("IssueProcedureAdviceId")
    @Expose
    int issueProcedureAdviceId;

    @SerializedName("IssueProcedureName")
    @Expose
    String issueProcedureName;

    @SerializedName("IssueProcedureServiceId")
    @Expose
    int issueProcedureServiceId;

    public int getIssueProcedureAdviceId() {
        return issueProcedureAdviceId;
    }

    public String getIssueProcedureName() {
        return issueProcedureName;
    }

    public int getIssueProcedureServiceId() {
        return issueProcedureServiceId;
    }

    public void setIssueProcedureAdviceId(int issueProcedureAdviceId) {
        this.issueProcedureAdviceId = issueProcedureAdviceId;
    }

    public void setIssueProcedureName(String issueProcedureName) {
        this.issueProcedureName = issueProcedureName;
    }

    public void setIssueProcedureServiceId(int issueProcedureServiceId) {
        this.issueProcedureServiceId = issueProcedureServiceId;
    }
}
