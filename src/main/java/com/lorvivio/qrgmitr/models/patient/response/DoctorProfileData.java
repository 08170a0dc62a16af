/*
 * Describes one doctor profile, built either by Gson from JSON or through the constructor. Its
 * Facilities list holds DoctorProfileFacility items, each carrying its own Schedule list, so Gson
 * fills three levels in one pass. Fields mix boxed and primitive types, which decides whether a
 * missing value reads as null or 0. Unlike the discharge models, this class is not Parcelable.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorProfileData
{
    /**
     * Boxed, so it is null when DoctorId is absent from the JSON.
     */
    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("ProfileData")
    @Expose
    private String profileData;
    @SerializedName("Pic")
    @Expose
    private String pic;
    @SerializedName("SpecialisationName")
    @Expose
    private String specialisationName;
    /**
     * Primitive int, so an absent SpecialisationId reads as 0, not null.
     */
    @SerializedName("SpecialisationId")
    @Expose
    private int specialisationId;
    @SerializedName("Facilities")
    @Expose
    private List<DoctorProfileFacility> facilities;
    /**
     * Declared Integer, but the constructor takes int for this field and patientCount. Objects
     * built by hand therefore always hold a value, while Gson leaves them null when the key is
     * missing.
     */
    @SerializedName("AppointmentCount")
    @Expose
    private Integer appointmentCount;
    @SerializedName("PatientCount")
    @Expose
    private Integer patientCount;

    /**
     * Copies every argument into its field with no checks. facilities keeps the caller's list
     * reference, so later changes to that list show through getFacilities, and a null doctorId is
     * accepted.
     */
    public DoctorProfileData(Integer doctorId, String doctorName, String designation, String profileData, String pic
    , String specialisationName, int specialisationId, List<DoctorProfileFacility> facilities,
                             int appointmentCount, int patientCount) {
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.designation = designation;
        this.profileData = profileData;
        this.pic = pic;
        this.specialisationName = specialisationName;
        this.specialisationId = specialisationId;
        this.facilities = facilities;
        this.appointmentCount = appointmentCount;
        this.patientCount = patientCount;
    }

    /**
     * May return null for objects built by Gson, so unboxing needs a null check first.
     */
    public Integer getAppointmentCount() { return appointmentCount; }

    public String getDesignation() { return designation; }

    public Integer getDoctorId() { return doctorId; }

    public String getDoctorName() { return doctorName; }

    public List<DoctorProfileFacility> getFacilities() { return facilities; }

    public Integer getPatientCount() { return patientCount; }

    public String getPic() { return pic; }

    public String getProfileData() { return profileData; }

    public int getSpecialisationId() { return specialisationId; }

    public String getSpecialisationName() { return specialisationName; }

    public void setAppointmentCount(Integer appointmentCount) { this.appointmentCount = appointmentCount; }

    public void setDesignation(String designation) { this.designation = designation; }

    public void setDoctorId(Integer doctorId) { this.doctorId = doctorId; }

    public void setDoctorName(String doctorName) { this.doctorName = doctorName; }

    public void setFacilities(List<DoctorProfileFacility> facilities) { this.facilities = facilities; }

    public void setPatientCount(Integer patientCount) { this.patientCount = patientCount; }

    public void setPic(String pic) { this.pic = pic; }

    public void setProfileData(String profileData) { this.profileData = profileData; }

    public void setSpecialisationId(int specialisationId) { this.specialisationId = specialisationId; }

    public void setSpecialisationName(String specialisationName) { this.specialisationName = specialisationName; }
}
