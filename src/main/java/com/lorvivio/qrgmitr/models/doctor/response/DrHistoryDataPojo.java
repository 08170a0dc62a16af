/*
 * Gson model for one row of a doctor's referral history, read from the "Data" array of the
 * response that DrHistoryPojo wraps. Each JSON key is bound to a field by @SerializedName, and
 * getters and setters give plain access to the fields. Nothing here validates or derives values,
 * so every field holds exactly what the server sent or what a caller last set.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrHistoryDataPojo {

    @SerializedName("AgeGender")
    @Expose
    String ageGender;

    /**
     * For primitive fields, a key that is absent or null in the JSON leaves the Java default of
     * false or 0. Callers therefore cannot tell a missing value from a real false or 0.
     */
    @SerializedName("Active")
    @Expose
    boolean active;

    @SerializedName("BillingStatus")
    @Expose
    String billingStatus;

    @SerializedName("EncounterStatus")
    @Expose
    String encounterStatus;

    /**
     * Gson binds this field by its serialized name, not by the accessor names. The getter is
     * isInActiveBtnRequired and the setter is setInActiveBtnRequired, so renaming the accessors
     * does not change parsing.
     */
    @SerializedName("IsInActiveBtnRequired")
    @Expose
    boolean isInActiveBtnRequired;

    @SerializedName("PatientName")
    @Expose
    String patientName;

    @SerializedName("ReasonForReferral")
    @Expose
    String reasonForReferral;

    @SerializedName("ReferDateTime")
    @Expose
    String referDateTime;

    @SerializedName("ReferFromDoctor")
    @Expose
    String referFromDoctor;

    @SerializedName("ReferToDoctor")
    @Expose
    String referToDoctor;

    /**
     * Gson reads int fields with JsonReader.nextInt. A JSON value that cannot be read as an int
     * here makes the whole response fail to parse, not just this field.
     */
    @SerializedName("ReferToDoctorId")
    @Expose
    int referToDoctorId;

    @SerializedName("ReferralId")
    @Expose
    int referralId;

    @SerializedName("ReferralTypeId")
    @Expose
    int referralTypeId;

    @SerializedName("RegistrationId")
    @Expose
    int registrationId;

    @SerializedName("Specialization")
    @Expose
    String specialization;

    @SerializedName("SpecializationId")
    @Expose
    int specializationId;

    @SerializedName("TypeOfReferral")
    @Expose
    String typeOfReferral;

    /**
     * UHID is bound as an int in this class, while DrPatientDetailData binds its registration
     * number to a String. Values cannot be passed between the two without a conversion.
     */
    @SerializedName("UHID")
    @Expose
    int UHID;

    /**
     * VisitId is kept as text, unlike the numeric id fields around it. Any comparison with an int
     * id needs an explicit conversion.
     */
    @SerializedName("VisitId")
    @Expose
    String visitId;

    // Getter Methods

    public String getAgeGender() {
        // The String getters return null when the key was missing or null in the response. Callers
        // that display or compare these values must handle null.
        return ageGender;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public String getEncounterStatus() {
        return encounterStatus;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getReasonForReferral() {
        return reasonForReferral;
    }

    public String getReferDateTime() {
        return referDateTime;
    }

    public String getReferFromDoctor() {
        return referFromDoctor;
    }

    public String getReferToDoctor() {
        return referToDoctor;
    }

    public int getReferToDoctorId() {
        return referToDoctorId;
    }

    public int getReferralId() {
        return referralId;
    }

    public int getReferralTypeId() {
        return referralTypeId;
    }

    public int getRegistrationId() {
        return registrationId;
    }

    public String getSpecialization() {
        return specialization;
    }

    public int getSpecializationId() {
        return specializationId;
    }

    public String getTypeOfReferral() {
        return typeOfReferral;
    }

    public int getUHID() {
        return UHID;
    }

    public String getVisitId() {
        return visitId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isInActiveBtnRequired() {
        return isInActiveBtnRequired;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAgeGender(String ageGender) {
        this.ageGender = ageGender;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }

    public void setEncounterStatus(String encounterStatus) {
        this.encounterStatus = encounterStatus;
    }

    public void setInActiveBtnRequired(boolean isInActiveBtnRequired) {
        this.isInActiveBtnRequired = isInActiveBtnRequired;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }

    public void setReferDateTime(String referDateTime) {
        this.referDateTime = referDateTime;
    }

    public void setReferFromDoctor(String referFromDoctor) {
        this.referFromDoctor = referFromDoctor;
    }

    public void setReferToDoctor(String referToDoctor) {
        this.referToDoctor = referToDoctor;
    }

    public void setReferToDoctorId(int referToDoctorId) {
        this.referToDoctorId = referToDoctorId;
    }

    public void setReferralId(int referralId) {
        this.referralId = referralId;
    }

    public void setReferralTypeId(int referralTypeId) {
        this.referralTypeId = referralTypeId;
    }

    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public void setSpecializationId(int specializationId) {
        this.specializationId = specializationId;
    }

    public void setTypeOfReferral(String typeOfReferral) {
        this.typeOfReferral = typeOfReferral;
    }

    public void setUHID(int UHID) {
        this.UHID = UHID;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }
}
