/*
 * Holds one appointment row from the "Data" array of SpecialAccessPojo, as Gson fills it. A row
 * carries patient details, doctor and specialisation ids, the appointment date, slot and type,
 * encounter, visit and transaction identifiers, and a set of enable flags. The fields have no
 * access modifier, so classes in this package can read them directly as well as through the
 * accessors. Gson matches JSON keys to fields by the @SerializedName strings, not by accessor
 * names. Renaming a getter or setter leaves parsing unchanged, but editing a key string stops that
 * field from being filled.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialData {

    /**
     * For int fields like this one, Gson leaves the value at 0 when the key is absent or null, so
     * a stored 0 cannot be told apart from a missing value.
     */
    @SerializedName("AdmissionAdviseId")
    @Expose
    int admissionAdviseId;
    @SerializedName("Age")
    @Expose
    int age;
    @SerializedName("Age/Gender")
    @Expose
    String ageGender;
    @SerializedName("AppointmentDate")
    @Expose
    String appointmentDate;
    @SerializedName("AppointmentId")
    @Expose
    int appointmentId;
    @SerializedName("AppointmentTypeName")
    @Expose
    String appointmentTypeName;
    @SerializedName("ConversionRemarks")
    @Expose
    String ConversionRemarks;
    @SerializedName("DoctorId")
    @Expose
    int doctorId;
    @SerializedName("DoctorName")
    @Expose
    String doctorName;
    @SerializedName("EmailId")
    @Expose
    String emailId;
    @SerializedName("EncounterId")
    @Expose
    int encounterId;
    /**
     * This flag is an int, as are IsConversionRemarksEnable, IsHIS, IsHisRecord,
     * IsOnlineAppointment and OPReferralDetailsEnable, while the three advice flags further down
     * are booleans. Gson throws JsonSyntaxException if an int field receives true or false, or a
     * boolean field receives a number, so each field type must match what the response sends.
     */
    @SerializedName("IsAdmissionAdviseEnable")
    @Expose
    int isAdmissionAdviseEnable;
    @SerializedName("IsConversionRemarksEnable")
    @Expose
    int IsConversionRemarksEnable;
    @SerializedName("IsHIS")
    @Expose
    int isHIS;
    @SerializedName("IsHisRecord")
    @Expose
    int isHisRecord;
    @SerializedName("IsOnlineAppointment")
    @Expose
    int isOnlineAppointment;
    /**
     * A boolean field reads as false when its key is missing, just as the int fields read as 0.
     */
    @SerializedName("IssueProcedureAdviceEnable")
    @Expose
    boolean IssueProcedureAdviceEnable;
    @SerializedName("MobileNo")
    @Expose
    String mobileNo;
    @SerializedName("OPReferralDetailscnt")
    @Expose
    int OPReferralDetailscnt;
    @SerializedName("OPReferralDetailsEnable")
    @Expose
    int oPReferralDetailsEnable;
    @SerializedName("PatientName")
    @Expose
    String patientName;
    @SerializedName("IsPharmacyAdviceEnable")
    @Expose
    boolean isPharmacyAdviceEnable;
    @SerializedName("RadiologyAdviceEnable")
    @Expose
    boolean radiologyAdviceEnable;
    @SerializedName("SpecialisationId")
    @Expose
    int specialisationId;
    @SerializedName("TimeSlot")
    @Expose
    String timeSlot;
    @SerializedName("TransactionID")
    @Expose
    String transactionID;
    @SerializedName("UhidNo")
    @Expose
    String UhidNo;
    @SerializedName("UploadedDocs")
    @Expose
    String uploadedDocs;
    @SerializedName("VisitNo")
    @Expose
    int visitNo;

    public int getAdmissionAdviseId() {
        return admissionAdviseId;
    }

    public int getAge() {
        return age;
    }

    public String getAgeGender() {
        return ageGender;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public int getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public String getConversionRemarks() {
        return ConversionRemarks;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getEmailId() {
        return emailId;
    }

    public int getEncounterId() {
        return encounterId;
    }

    /**
     * Returns the raw int rather than a boolean, so callers compare it with a number instead of
     * using it directly as a condition.
     */
    public int getIsAdmissionAdviseEnable() {
        return isAdmissionAdviseEnable;
    }

    public int getIsConversionRemarksEnable() {
        return IsConversionRemarksEnable;
    }

    public int getIsHIS() {
        return isHIS;
    }

    public int getIsHisRecord() {
        return isHisRecord;
    }

    public int getIsOnlineAppointment() {
        return isOnlineAppointment;
    }

    /**
     * The boolean flags use "is" accessors, while the int flags keep "get" accessors even when
     * their names start with Is.
     */
    public boolean isIssueProcedureAdviceEnable() {
        return IssueProcedureAdviceEnable;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getOPReferralDetailscnt() {
        return OPReferralDetailscnt;
    }

    /**
     * Gson ignores accessor names, so this lowercase spelling after "get" matters only to code
     * that calls it by name.
     */
    public int getoPReferralDetailsEnable() {
        return oPReferralDetailsEnable;
    }

    public String getPatientName() {
        return patientName;
    }

    public boolean isPharmacyAdviceEnable() {
        return isPharmacyAdviceEnable;
    }

    public boolean isRadiologyAdviceEnable() {
        return radiologyAdviceEnable;
    }

    public int getSpecialisationId() {
        return specialisationId;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getUhidNo() {
        return UhidNo;
    }

    public String getUploadedDocs() {
        return uploadedDocs;
    }

    public int getVisitNo() {
        return visitNo;
    }

    public void setAdmissionAdviseId(int admissionAdviseId) {
        this.admissionAdviseId = admissionAdviseId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeGender(String ageGender) {
        this.ageGender = ageGender;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentTypeName(String appointmentTypeName) {
        this.appointmentTypeName = appointmentTypeName;
    }

    /**
     * No "this." is needed because the parameter differs from the capitalised field only in letter
     * case, which Java treats as a different name; the same holds for the other setters that
     * assign capitalised fields.
     */
    public void setConversionRemarks(String conversionRemarks) {
        ConversionRemarks = conversionRemarks;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public void setIsAdmissionAdviseEnable(int isAdmissionAdviseEnable) {
        this.isAdmissionAdviseEnable = isAdmissionAdviseEnable;
    }

    public void setIsConversionRemarksEnable(int isConversionRemarksEnable) {
        IsConversionRemarksEnable = isConversionRemarksEnable;
    }

    public void setIsHIS(int isHIS) {
        this.isHIS = isHIS;
    }

    public void setIsHisRecord(int isHisRecord) {
        this.isHisRecord = isHisRecord;
    }

    public void setIsOnlineAppointment(int isOnlineAppointment) {
        this.isOnlineAppointment = isOnlineAppointment;
    }

    public void setIssueProcedureAdviceEnable(boolean issueProcedureAdviceEnable) {
        IssueProcedureAdviceEnable = issueProcedureAdviceEnable;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * The setter name drops the "is" that the field and its getter carry, so callers find this
     * pair under two different stems.
     */
    public void setPharmacyAdviceEnable(boolean pharmacyAdviceEnable) {
        isPharmacyAdviceEnable = pharmacyAdviceEnable;
    }

    public void setRadiologyAdviceEnable(boolean radiologyAdviceEnable) {
        this.radiologyAdviceEnable = radiologyAdviceEnable;
    }

    public void setSpecialisationId(int specialisationId) {
        this.specialisationId = specialisationId;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setUhidNo(String uhidNo) {
        UhidNo = uhidNo;
    }

    public void setUploadedDocs(String uploadedDocs) {
        this.uploadedDocs = uploadedDocs;
    }

    public void setVisitNo(int visitNo) {
        this.visitNo = visitNo;
    }

    /**
     * Uses the same lowercase "o" after "set" as its getter, which matches neither the field
     * spelling nor the JSON key "OPReferralDetailsEnable".
     */
    public void setoPReferralDetailsEnable(int oPReferralDetailsEnable) {
        this.oPReferralDetailsEnable = oPReferralDetailsEnable;
    }
}
