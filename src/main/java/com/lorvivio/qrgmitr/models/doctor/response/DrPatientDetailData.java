/*
 * Holds one patient's detail record from a doctor-side response, parsed by Gson from the keys on
 * each field. It can also be sent through an Android Parcel by writeToParcel, which is read back
 * by the Parcel constructor through CREATOR. Only 12 of the fields travel through the Parcel,
 * written and read in the same order. The nested report list goes through writeSerializable, so it
 * depends on DrPatientsReportData being Serializable.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DrPatientDetailData implements Parcelable {

    @SerializedName("Patient_Name") @Expose private String patient_Name;
    /**
     * The JSON key "RegistrationNo" fills uhid. getUHID and getUhid both return it, and setUHID
     * and setUhid both write it.
     */
    @SerializedName("RegistrationNo")  @Expose private String uhid;
    @SerializedName("EncounterNo")    @Expose private String encounterNo;
    @SerializedName("BedNo")   @Expose private String bedNo;
    /**
     * "Admission_Date" and "AdmissionDate" are separate JSON keys held in separate fields.
     * getAdmissionDate, getAdmission_Date, setAdmissionDate and setAdmission_Date all use
     * admission_Date. Only getAdmissionReport returns the AdmissionDate field.
     */
    @SerializedName("Admission_Date")    @Expose private String admission_Date;
    @SerializedName("CriticalLabResult")    @Expose private int criticalLabResult;
    @SerializedName("WardName")    @Expose private String wardName;
    @SerializedName("ReportName")    @Expose private String ReportName;
    @SerializedName("ReportsForFromDate")    @Expose private String ReportsForFromDate;
    @SerializedName("ReportsForToDate")    @Expose private String ReportsForToDate;
    /**
     * The class has no no-argument constructor, so Gson creates instances without running
     * constructors or field initializers. This list is therefore null, not empty, when the
     * response has no PatientReport. An empty JSON array gives an empty list.
     */
    @SerializedName("PatientReport") @Expose private ArrayList<DrPatientsReportData> patientReport = new ArrayList<>();
    @SerializedName("Adm_Speciality")   @Expose private String adm_Speciality;
    @SerializedName("ProbableDischargeDate")    @Expose private String ProbableDischargeDate;
    /**
     * These two fields are public, unlike the rest, so any code can read or assign them directly.
     */
    @SerializedName("AdmissionDate")    @Expose public String AdmissionDate;
    @SerializedName("AdmissionDateminusone")    @Expose public String AdmissionDateminusone;
    @SerializedName("IsEddVisible")    @Expose private boolean IsEddVisible;
    @SerializedName("SummaryID")    @Expose private int SummaryID;
    @SerializedName("EncounterId")  @Expose  private int encounterId;
    @SerializedName("SummaryStatus")     @Expose  private String SummaryStatus;
    @SerializedName("SummaryStatusColor")     @Expose private String SummaryStatusColor;
    @SerializedName("AgeGender")     @Expose private String ageGender;
    /**
     * IsSummaryAvailable is an int flag, not a boolean. A JSON boolean in this key makes Gson fail
     * to parse it.
     */
    @SerializedName("IsSummaryAvailable")     @Expose private int IsSummaryAvailable;
    @SerializedName("Doctor_Name")     @Expose private String doctorName;
    @SerializedName("IsReferredBy")     @Expose private boolean isReferredBy;
    @SerializedName("IsReferredTo")     @Expose private boolean isReferredTo;
    @SerializedName("IsReferralCase")     @Expose private boolean isReferralCase;
    @SerializedName("UserId")     @Expose private int UserId;

    /**
     * Fields must be read in exactly the order writeToParcel writes them, because a Parcel has no
     * field names. Reading an int where a String was written shifts every later value. Fields that
     * are not parcelled stay null, 0 or false after this constructor.
     */
    public DrPatientDetailData(Parcel in) {
        this.uhid               = in.readString();
        this.encounterNo        = in.readString();
        this.patient_Name       = in.readString();
        this.bedNo              = in.readString();
        this.admission_Date     = in.readString();
        this.criticalLabResult  = in.readInt();
        this.wardName           = in.readString();
        // The unchecked cast relies on writeToParcel having written an ArrayList of
        // DrPatientsReportData. A null list is written and read back as null.
        this.patientReport      = (ArrayList<DrPatientsReportData>) in.readSerializable();
        this.adm_Speciality     = in.readString();
        this.encounterId      = in.readInt();
        this.ageGender          = in.readString();
        this.doctorName          = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of instances, when a Parcel is read.
     */
    public static final Creator<DrPatientDetailData> CREATOR = new Creator<DrPatientDetailData>() {
        @Override
        public DrPatientDetailData createFromParcel(Parcel in) {
            return new DrPatientDetailData(in);
        }
        @Override
        public DrPatientDetailData[] newArray(int size) {
            return new DrPatientDetailData[size];
        }
    };

    /**
     * Returning 0 marks that no file descriptors are stored in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdm_Speciality() {
        return adm_Speciality;
    }
    public String getAdmissionDate() {
        return admission_Date;
    }
    public String getAdmissionDateminusone() {
        return AdmissionDateminusone;
    }
    /**
     * This getter returns the public AdmissionDate field, from JSON key "AdmissionDate". It does
     * not return admission_Date.
     */
    public String getAdmissionReport(){return AdmissionDate;}
    public String getAdmission_Date() {
        return admission_Date;
    }
    public String getAgeGender() {
        return ageGender;
    }
    public String getBedNo() {
        return bedNo;
    }
    public int getCriticalLabResult() {
        return criticalLabResult;
    }
    public String getDoctorName() {
        return doctorName;
    }
    public int getEncounterId() {
        return encounterId;
    }
    public String getEncounterNo() {
        return encounterNo;
    }
    public int getIsSummaryAvailable() {
        return IsSummaryAvailable;
    }
    public String getPatientName() {
        return patient_Name;
    }
    /**
     * The list is returned as stored, so a caller that changes it also changes this object's
     * report list.
     */
    public List<DrPatientsReportData> getPatientReport() {
        return patientReport;
    }
    public String getPatient_Name() {
        return patient_Name;
    }
    public String getProbableDischargeDate() {
        return ProbableDischargeDate;
    }
    public String getReportName() {
        return ReportName;
    }
    public String getReportsForFromDate() {
        return ReportsForFromDate;
    }
    public String getReportsForToDate() {
        return ReportsForToDate;
    }
    public int getSummaryID() {
        return SummaryID;
    }
    public String getSummaryStatus() {
        return SummaryStatus;
    }
    public String getSummaryStatusColor() {
        return SummaryStatusColor;
    }
    public String getUHID() {
        return uhid;
    }
    public String getUhid() {
        return uhid;
    }
    public int getUserId() {
        return UserId;
    }
    public String getWardName() {
        return wardName;
    }
    public boolean isEddVisible() {
        return IsEddVisible;
    }
    public boolean isReferralCase() {
        return isReferralCase;
    }
    public boolean isReferredBy() {
        return isReferredBy;
    }
    public boolean isReferredTo() {
        return isReferredTo;
    }
    public void setAdm_Speciality(String adm_Speciality) {
        this.adm_Speciality = adm_Speciality;
    }
    /**
     * This setter writes admission_Date, not the public AdmissionDate field. getAdmissionReport
     * does not return a value set here.
     */
    public void setAdmissionDate(String AdmissionDate){
        this.admission_Date = AdmissionDate;
    }
    public void setAdmissionDateminusone(String AdmissionDateminusone){
        this.AdmissionDateminusone = AdmissionDateminusone;
    }
    public void setAdmission_Date(String admission_Date) {
        this.admission_Date = admission_Date;
    }
    public void setAgeGender(String ageGender) {
        this.ageGender = ageGender;
    }
    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }
    public void setCriticalLabResult(int criticalLabResult) {
        this.criticalLabResult = criticalLabResult;
    }
    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }
    public void setEncounterNo(String encounterNo) {
        this.encounterNo = encounterNo;
    }
    public void setPatientName(String patient_Name) {
        this.patient_Name = patient_Name;
    }
    public void setPatientReport(ArrayList<DrPatientsReportData> patientReport) {
        this.patientReport = patientReport;
    }
    public void setPatient_Name(String patient_Name) {
        this.patient_Name = patient_Name;
    }
    public void setReferralCase(boolean referralCase) {
        isReferralCase = referralCase;
    }
    public void setReferredBy(boolean referredBy) {
        isReferredBy = referredBy;
    }
    public void setReferredTo(boolean referredTo) {
        isReferredTo = referredTo;
    }
    public void setReportsForFromDate(String ReportsForFromDate){
        this.ReportsForFromDate = ReportsForFromDate;
    }
    public void setReportsForToDate(String ReportsForToDate){
        this.ReportsForToDate = ReportsForToDate;
    }
    public void setUHID(String UHID) {
        this.uhid = UHID;
    }
    public void setUhid(String uhid) {
        this.uhid = uhid;
    }
    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    /**
     * Writes the 12 parcelled fields, in an order that the Parcel constructor mirrors. Adding a
     * field to one method means adding it at the same position in the other. Fields such as
     * SummaryID, UserId, the referral flags and the report dates are not written, so they are lost
     * after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uhid);
        dest.writeString(this.encounterNo);
        dest.writeString(this.patient_Name);
        dest.writeString(this.bedNo);
        dest.writeString(this.admission_Date);
        dest.writeInt(this.criticalLabResult);
        dest.writeString(this.wardName);
        // writeSerializable serializes the whole ArrayList with Java serialization. It throws if
        // any element, or any field inside one, cannot be serialized.
        dest.writeSerializable(this.patientReport);
        dest.writeString(this.adm_Speciality);
        dest.writeInt(this.encounterId);
        dest.writeString(this.ageGender);
        dest.writeString(this.doctorName);
    }
}
