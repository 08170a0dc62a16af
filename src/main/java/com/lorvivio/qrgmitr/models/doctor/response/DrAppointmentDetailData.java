/*
 * Holds one doctor-side appointment record parsed from a JSON response by Gson. Gson fills each
 * private field from the key named in its @SerializedName annotation and ignores the Java field
 * name. The getters and setters only read and write those fields, with no validation, conversion
 * or defaulting. Dates, times and statuses therefore stay as the strings the server sent. A record
 * is reached through the Data list of DrAppointmentDetailPojo, which wraps it in the response
 * envelope.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrAppointmentDetailData {

    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    /**
     * The UHID key lands in uHID, which both getUHID/getuHID and setUHID/setuHID reach, so either
     * pair reads or writes the same value.
     */
    @SerializedName("UHID")
    @Expose
    private String uHID;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    /**
     * Age arrives as a string, so arithmetic on it needs the caller to parse it and to handle a
     * null or non-numeric value.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    /**
     * Numeric ids are boxed Integers: a key missing from the JSON leaves them null, and unboxing
     * one into an int then throws NullPointerException.
     */
    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("VisitId")
    @Expose
    private Integer visitID;
    /**
     * AppointmentDate, TimeSlot, AppointmentOn and BookedOn are kept as raw strings; no format is
     * enforced here, so any parsing or comparison belongs to the caller.
     */
    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("TimeSlotId")
    @Expose
    private Integer timeSlotId;
    @SerializedName("AppointmentTypeID")
    @Expose
    private Integer appointmentTypeID;
    @SerializedName("DoctorName")
    @Expose
    private String DoctorName;
    @SerializedName("AppointmentTypeName")
    @Expose
    private String appointmentTypeName;
    /**
     * IsOnlineAppointment, isAppointmentRescheduled and IsHIS are Integer flags rather than
     * booleans, so callers compare numbers and must allow for null when the key is absent.
     */
    @SerializedName("IsOnlineAppointment")
    @Expose
    private Integer IsOnlineAppointment;
    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("TimeSlot")
    @Expose
    private String timeSlot;
    @SerializedName("Status")
    @Expose
    private String Status;
    /**
     * isCancelled is a Boolean with three states; a missing key gives null, and both getCancelled
     * and getIsCancelled return this same field.
     */
    @SerializedName("IsCancelled")
    @Expose
    private Boolean isCancelled;
    @SerializedName("UrlLink")
    @Expose
    private String urlLink;
    @SerializedName("AppointmentOn")
    @Expose
    private String appointmentOn;
    @SerializedName("BookedOn")
    @Expose
    private String bookedOn;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("PatientProfilePic")
    @Expose
    private String patientProfilePic;
    @SerializedName("AppointmentDoc")
    @Expose
    private String appointmentDoc;
    @SerializedName("DoctorUploadDoc")
    @Expose
    private String doctorUploadDoc;
    /**
     * EncounterStatus and BillingStatus are free strings with no fixed set of values checked here,
     * so comparisons against them depend entirely on what the server sends.
     */
    @SerializedName("EncounterStatus")
    @Expose
    private String encounterstatus;
    @SerializedName("BillingStatus")
    @Expose
    private String billingstatus;
    @SerializedName("EncounterId")
    @Expose
    private Integer EncounterId;
    /**
     * This JSON key starts with a lowercase letter, unlike its neighbours, and Gson matching is
     * case-sensitive, so only a key spelled exactly isAppointmentRescheduled fills this field.
     */
    @SerializedName("isAppointmentRescheduled")
    @Expose
    private Integer isAppointmentRescheduled;
    @SerializedName("RescheduleTimeSlot")
    @Expose
    private String rescheduleTimeSlot;
    /**
     * The only primitive flag: when the key is absent Gson leaves it at Java's default false, so a
     * missing value reads the same as an explicit false.
     */
    @SerializedName("IsTeleConsoltationClosed")
    @Expose
    private boolean IsTeleConsoltationClosed;
    @SerializedName("IsHIS")
    @Expose
    private Integer IsHIS;
      @SerializedName("AppointmentReasonRemark")
    @Expose
    private String AppointmentReasonRemark;

    public String getAge() {
        return age;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentDoc() {
        return appointmentDoc;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentOn() {
        return appointmentOn;
    }

    public String getAppointmentReasonRemark() {
        return AppointmentReasonRemark;
    }

    public Integer getAppointmentTypeID() {
        return appointmentTypeID;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public String getBillingstatus() {
        return billingstatus;
    }

    public String getBookedOn() {
        return bookedOn;
    }

    /**
     * Returns the same field as getIsCancelled; either may return null, so unboxing into a boolean
     * condition needs a null check first.
     */
    public Boolean getCancelled() {
        return isCancelled;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getDoctorUploadDoc() {
        return doctorUploadDoc;
    }

    public String getEmailId() {
        return emailId;
    }

    public Integer getEncounterId() {
        return EncounterId;
    }

    public String getEncounterstatus() {
        return encounterstatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getIsAppointmentRescheduled() {
        return isAppointmentRescheduled;
    }

    public Boolean getIsCancelled() {
        return isCancelled;
    }

    public Integer getIsHIS() {
        return IsHIS;
    }

    public Integer getIsOnlineAppointment() {
        return IsOnlineAppointment;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientProfilePic() {
        return patientProfilePic;
    }

    public String getPhone() {
        return phone;
    }

    public String getRescheduleTimeSlot() {
        return rescheduleTimeSlot;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return Status;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public Integer getTimeSlotId() {
        return timeSlotId;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getUHID() {
        return uHID;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public Integer getVisitID() {
        return visitID;
    }

    /**
     * Duplicates getUHID; both return the uHID field.
     */
    public String getuHID() {
        return uHID;
    }

    /**
     * Returns the primitive field directly, so unlike the boxed getters it never returns null.
     */
    public boolean isTeleConsoltationClosed() {
        return IsTeleConsoltationClosed;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentDoc(String appointmentDoc) {
        this.appointmentDoc = appointmentDoc;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentOn(String appointmentOn) {
        this.appointmentOn = appointmentOn;
    }

    public void setAppointmentReasonRemark(String appointmentReasonRemark) {
        this.AppointmentReasonRemark = appointmentReasonRemark;
    }

    public void setAppointmentTypeID(Integer appointmentTypeID) {
        this.appointmentTypeID = appointmentTypeID;
    }

    public void setAppointmentTypeName(String appointmentTypeName) {
        this.appointmentTypeName = appointmentTypeName;
    }

    public void setBillingstatus(String billingstatus) {
        this.billingstatus = billingstatus;
    }

    public void setBookedOn(String bookedOn) {
        this.bookedOn = bookedOn;
    }

    /**
     * setCancelled and setIsCancelled write the same field, so whichever is called last decides
     * the stored value.
     */
    public void setCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.DoctorName = doctorName;
    }

    public void setDoctorUploadDoc(String doctorUploadDoc) {
        this.doctorUploadDoc = doctorUploadDoc;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEncounterId(Integer encounterId) {
        this.EncounterId = encounterId;
    }

    public void setEncounterstatus(String encounterstatus) {
        this.encounterstatus = encounterstatus;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsAppointmentRescheduled(Integer isAppointmentRescheduled) {
        this.isAppointmentRescheduled = isAppointmentRescheduled;
    }

    /**
     * Same assignment as setCancelled; passing null here makes both cancellation getters return
     * null.
     */
    public void setIsCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    public void setIsHIS(Integer IsHIS) {
        this.IsHIS = IsHIS;
    }

    public void setIsOnlineAppointment(Integer isOnlineAppointment) {
        IsOnlineAppointment = isOnlineAppointment;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientProfilePic(String patientProfilePic) {
        this.patientProfilePic = patientProfilePic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRescheduleTimeSlot(String rescheduleTimeSlot) {
        this.rescheduleTimeSlot = rescheduleTimeSlot;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTeleConsoltationClosed(boolean teleConsoltationClosed) {
        this.IsTeleConsoltationClosed = teleConsoltationClosed;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTimeSlotId(Integer timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * setUHID and setuHID both assign uHID, so whichever runs last wins.
     */
    public void setUHID(String UHID) {
        this.uHID = UHID;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public void setVisitID(Integer visitID) {
        this.visitID = visitID;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }
}
