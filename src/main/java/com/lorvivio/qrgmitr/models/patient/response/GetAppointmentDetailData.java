/*
 * Carries one appointment record as Gson parses it from a Data array element. Each field is bound
 * to its exact, case-sensitive JSON key, and Gson fills the fields by reflection without calling
 * any setter. Declaration order makes no difference to Gson, so fields placed after their
 * accessors are bound just the same. Boxed Integer and Boolean fields read null when their key is
 * absent, while primitive int and boolean fields fall back to 0 or false. Several accessor pairs
 * share one field, so reads and writes through either name see the same value.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppointmentDetailData {

    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("AppointmentDoc")
    @Expose
    private String appointmentDoc;
    /**
     * Integer rather than int, so an absent AppointmentTypeID stays null, and unboxing it into an
     * int throws NullPointerException.
     */
    @SerializedName("AppointmentTypeID")
    @Expose
    private Integer appointmentTypeID;
    @SerializedName("AppointmentTypeName")
    @Expose
    private String appointmentTypeName;
    /**
     * Primitive, so a response without IsRefunded leaves this false, and a caller cannot tell that
     * from an explicit false. When Gson serializes with default settings, null boxed fields are
     * left out but primitives are always written. A round trip therefore turns a missing key here
     * into an explicit false.
     */
    @SerializedName("IsRefunded")
    @Expose
    private boolean IsRefunded;
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("BookedOn")
    @Expose
    private String bookedOn;
    @SerializedName("CancelReason")
    @Expose
    private String cancelReason;
    /**
     * Both getCancellable/setCancellable and getIsCancellable/setIsCancellable read and write this
     * field. It is null when the key is absent, so check it before unboxing.
     */
    @SerializedName("IsCancellable")
    @Expose
    private Boolean isCancellable;
    /**
     * Like isCancellable, this field is shared by two accessor pairs, getCancelled/setCancelled
     * and getIsCancelled/setIsCancelled, and is null when IsCancelled is missing.
     */
    @SerializedName("IsCancelled")
    @Expose
    private Boolean isCancelled;

    /**
     * Matched against the JSON key exactly as spelled in the annotation, and a key spelled any
     * other way leaves this null. It holds a number, not a boolean.
     */
    @SerializedName("IsPackageAppointmnet")
    @Expose
    private Integer IsPackageAppointmnet;
    /**
     * Unlike its neighbours, this key starts with a lower-case letter. Gson matching is
     * case-sensitive, so a key written IsAppointmentRescheduled would not fill it.
     */
    @SerializedName("isAppointmentRescheduled")
    @Expose
    private Integer isAppointmentRescheduled;
    @SerializedName("PackageName")
    @Expose
    private String PackageName;
    @SerializedName("DoctorUploadDoc")
    @Expose
    private String doctorUploadDoc;

    @SerializedName("CancellationRemark")
    @Expose
    private String cancellationRemark;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    /**
     * Kept as a string. Gson reads a JSON number under Amount as its text, for example 250 becomes
     * "250", so a caller doing arithmetic must parse it first.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Boxed, so null when AppointmentId is missing from the record.
     */
    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("AppointmentOn")
    @Expose
    private String appointmentOn;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    /**
     * Boxed Boolean, and getShowStartConsultationShow returns it unchanged, so that getter can
     * return null.
     */
    @SerializedName("IsShowStartConsultationShow")
    @Expose
    private Boolean IsShowStartConsultationShow;
    /**
     * Primitive, so an absent IsShowUploadButton reads as false through isShowUploadButton().
     */
    @SerializedName("IsShowUploadButton")
    @Expose
    private boolean IsShowUploadButton;
    @SerializedName("PatientName")
    @Expose
    private String patientName;


    @SerializedName("RescheduleTimeSlot")
    @Expose
    private String rescheduleTimeSlot;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("StatusColor")
    @Expose
    private String statusColor;
    @SerializedName("TimeSlot")
    @Expose
    private String timeSlot;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    /**
     * getUHID/setUHID and getuHID/setuHID both read and write this one field.
     */
    @SerializedName("UHID")
    @Expose
    private String uHID;
    /**
     * Filled from the key Source, not from a key matching the field name. Renaming the field
     * changes nothing for parsing, but editing the annotation changes which key fills it.
     */
    @SerializedName("Source")
    @Expose
    private String appointmentSource;
    /**
     * Primitive, defaults to false when IsPayable is absent.
     */
    @SerializedName("IsPayable")
    @Expose
    private boolean isPayable;
    @SerializedName("UrlLink")
    @Expose
    private String urlLink;

    public boolean isShowUploadButton() {
        return IsShowUploadButton;
    }

    public void setShowUploadButton(boolean showUploadButton) {
        IsShowUploadButton = showUploadButton;
    }

    public boolean isPayable() {
        return isPayable;
    }

    public void setPayable(boolean payable) {
        isPayable = payable;
    }

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    /**
     * Package-private but still bound through its annotation. It reads 0 when EncounterId is
     * missing.
     */
    @SerializedName("EncounterId")
    @Expose
    int encounterId;

    /**
     * Defaults to false when IsSlotFreeze is absent.
     */
    @SerializedName("IsSlotFreeze")
    @Expose
    private boolean isSlotFreeze;

    public boolean isSlotFreeze() {
        return isSlotFreeze;
    }

    public void setSlotFreeze(boolean slotFreeze) {
        isSlotFreeze = slotFreeze;
    }

    public boolean isRefunded() {
        return IsRefunded;
    }

    public void setRefunded(boolean refunded) {
        IsRefunded = refunded;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentDoc() {
        return appointmentDoc;
    }

    public void setAppointmentDoc(String appointmentDoc) {
        this.appointmentDoc = appointmentDoc;
    }

    public Integer getAppointmentTypeID() {
        return appointmentTypeID;
    }

    public void setAppointmentTypeID(Integer appointmentTypeID) {
        this.appointmentTypeID = appointmentTypeID;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public void setAppointmentTypeName(String appointmentTypeName) {
        this.appointmentTypeName = appointmentTypeName;
    }

    public String getBookedOn() {
        return bookedOn;
    }

    public void setBookedOn(String bookedOn) {
        this.bookedOn = bookedOn;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Boolean getCancellable() {
        return isCancellable;
    }

    public void setCancellable(Boolean cancellable) {
        isCancellable = cancellable;
    }

    public Boolean getCancelled() {
        return isCancelled;
    }

    public void setCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    public String getCancellationRemark() {
        return cancellationRemark;
    }

    public void setCancellationRemark(String cancellationRemark) {
        this.cancellationRemark = cancellationRemark;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentOn() {
        return appointmentOn;
    }

    public void setAppointmentOn(String appointmentOn) {
        this.appointmentOn = appointmentOn;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getRescheduleTimeSlot() {
        return rescheduleTimeSlot;
    }

    public void setRescheduleTimeSlot(String rescheduleTimeSlot) {
        this.rescheduleTimeSlot = rescheduleTimeSlot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getUHID() {
        return uHID;
    }

    public void setUHID(String uHID) {
        this.uHID = uHID;
    }

    public String getAppointmentSource() {
        return appointmentSource;
    }

    public void setAppointmentSource(String appointmentSource) {
        this.appointmentSource = appointmentSource;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * Returns the same uHID value as getUHID, since both read one field.
     */
    public String getuHID() {
        return uHID;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public int getIsOnlineAppointment() {
        return isOnlineAppointment;
    }

    public void setIsOnlineAppointment(int isOnlineAppointment) {
        this.isOnlineAppointment = isOnlineAppointment;
    }

    /**
     * Reads 0 when IsOnlineAppointment is absent, which looks the same as an explicit 0 from the
     * server.
     */
    @SerializedName("IsOnlineAppointment")
    @Expose
    int isOnlineAppointment;

    public int getIsHIS() {
        return isHIS;
    }

    public void setIsHIS(int isHIS) {
        this.isHIS = isHIS;
    }

    /**
     * Follows the same rule as isOnlineAppointment and reads 0 when IsHIS is missing.
     */
    @SerializedName("IsHIS")
    @Expose
    int isHIS;

    public String getDoctorUploadDoc() {
        return doctorUploadDoc;
    }

    public void setDoctorUploadDoc(String doctorUploadDoc) {
        this.doctorUploadDoc = doctorUploadDoc;
    }

    public Integer getIsPackageAppointmnet() {
        return IsPackageAppointmnet;
    }

    public void setIsPackageAppointmnet(Integer IsPackageAppointmnet) {
        this.IsPackageAppointmnet = IsPackageAppointmnet;
    }

    public Integer getIsAppointmentRescheduled() {
        return isAppointmentRescheduled;
    }

    public void setIsAppointmentRescheduled(Integer isAppointmentRescheduled) {
        this.isAppointmentRescheduled = isAppointmentRescheduled;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public Boolean getIsCancellable() {
        return isCancellable;
    }

    public void setIsCancellable(Boolean IsCancellable) {
        this.isCancellable = IsCancellable;
    }

    public Boolean getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(Boolean IsCancelled) {
        this.isCancelled = IsCancelled;
    }

    public Boolean getShowStartConsultationShow() {
        return IsShowStartConsultationShow;
    }

    public void setShowStartConsultationShow(Boolean showStartConsultationShow) {
        IsShowStartConsultationShow = showStartConsultationShow;
    }

    /**
     * Primitive, so false when IsPendingTransaction is absent.
     */
    @SerializedName("IsPendingTransaction")
    @Expose
    private boolean isPendingTransaction;

    public boolean isPendingTransaction() {
        return isPendingTransaction;
    }

    public void setPendingTransaction(boolean pendingTransaction) {
        isPendingTransaction = pendingTransaction;
    }
}
