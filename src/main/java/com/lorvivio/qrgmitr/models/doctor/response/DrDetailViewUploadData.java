/*
 * A Gson-parsed record that combines appointment, patient, doctor and hospital details with a list
 * of DrNamesPojo entries. It offers getters only, so its values come from JSON alone.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrDetailViewUploadData {

    /**
     * Boxed, so getAppointmentId returns null when the key is missing.
     */
    @SerializedName("AppointmentId")
    @Expose
    private Integer AppointmentId;

    @SerializedName("UHID")
    @Expose
    private String UHID;

    @SerializedName("PatientName")
    @Expose
    private String PatientName;

    /**
     * DocName and DoctorName come from two separate keys and are returned separately; neither is
     * derived from the other.
     */
    @SerializedName("DocName")
    @Expose
    private String DocName;

    @SerializedName("EncounterId")
    @Expose
    private Integer EncounterId;

    @SerializedName("DoctorName")
    @Expose
    private String DoctorName;

    @SerializedName("CreatedOn")
    @Expose
    private String CreatedOn;

    @SerializedName("HospitalName")
    @Expose
    private String HospitalName;

    /**
     * Bound to the "DoctorNames" key, and null when that key is missing, so getDoctorNameslist can
     * return null.
     */
    @SerializedName("DoctorNames")
    @Expose
    private List<DrNamesPojo> DoctorNameslist = null;

    public Integer getAppointmentId() {
        return AppointmentId;
    }

    public String getUHID() {
        return UHID;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public String getPatientName() {
        return PatientName;
    }

    public String getDocName() {
        return DocName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public List<DrNamesPojo> getDoctorNameslist() {
        return DoctorNameslist;
    }
}
