/*
 * Links one hospital, by id and name, to a list of DoctorProfileSchedule entries within a doctor
 * profile. Gson fills all three fields from the keys HospitalId, HospitalName and Schedule.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorProfileFacility
{
    @SerializedName("HospitalId")
    @Expose
    private int hospitalId;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    /**
     * Null when the Schedule key is missing, whereas a missing HospitalId falls back to 0.
     */
    @SerializedName("Schedule")
    @Expose
    private List<DoctorProfileSchedule> schedule = null;

    public int getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<DoctorProfileSchedule> getSchedule() {
        return schedule;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setSchedule(List<DoctorProfileSchedule> schedule) {
        this.schedule = schedule;
    }
}
