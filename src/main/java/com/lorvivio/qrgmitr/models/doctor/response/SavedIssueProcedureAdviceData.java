/*
 * Groups, per "FK_AppointmentId", the IssueProcedureAdviceData entries found under the
 * "IssueProcedureAdvice" key; SavedIssueProcedurePojo carries a list of these groups.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SavedIssueProcedureAdviceData {


    /**
     * Primitive, so a group without FK_AppointmentId reports an appointment id of 0.
     */
    @SerializedName("FK_AppointmentId")
    @Expose
    int fk_AppointmentId;


    @SerializedName("IssueProcedureAdvice")
    @Expose
    private ArrayList<IssueProcedureAdviceData> data = null;

    public ArrayList<IssueProcedureAdviceData> getData() {
        return data;
    }

    public void setData(ArrayList<IssueProcedureAdviceData> data) {
        this.data = data;
    }

    public int getFk_AppointmentId() {
        return fk_AppointmentId;
    }

    public void setFk_AppointmentId(int fk_AppointmentId) {
        this.fk_AppointmentId = fk_AppointmentId;
    }
}
