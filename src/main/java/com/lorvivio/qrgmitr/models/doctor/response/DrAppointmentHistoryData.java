/*
 * Holds one entry of a doctor-side appointment history. It is filled either by Gson from a JSON
 * object whose keys are named in each @SerializedName, or from an Android Parcel through the
 * second constructor. Every field carries @Expose, so the mapping is the same whether or not the
 * Gson instance requires that annotation. The Parcel constructor restores only some of the fields,
 * in a fixed order, and leaves the rest at their Java defaults. Several fields are reached through
 * two differently named accessor pairs that share one field, so a value set through one shows
 * through the other.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrAppointmentHistoryData implements Serializable {
    /**
     * Gson builds instances through this no-argument constructor, so any key missing from the JSON
     * leaves its field at the Java default: null for String, Integer and Boolean, 0 for int, false
     * for boolean.
     */
    public DrAppointmentHistoryData() {
    }

    /**
     * Reads are positional, so the writing side must have written exactly these types in exactly
     * this order; swapping two reads shifts every later value into the wrong field or fails.
     * Fields not read here keep their defaults, such as visitId, encounterId, isPayable,
     * isPendingTransaction and the referral and admission fields.
     */
    public DrAppointmentHistoryData(Parcel in) {
        uHID = in.readString();
        transactionID = in.readString();
        hospitalName = in.readString();
        // A presence byte comes before the int. A 0 byte means null and no int follows; any other
        // value means the next int is the id. For example, byte 1 followed by 57 gives 57, while
        // byte 0 gives null and the next read moves on to doctorName.
        if (in.readByte() == 0) {
            appointmentId = null;
        } else {
            appointmentId = in.readInt();
        }
        doctorName = in.readString();
        bookedOn = in.readString();
        byte tmpIsCancelled = in.readByte();
        // Decodes a three-state byte: 0 gives null, 1 gives true, and any other value, such as 2,
        // gives false.
        isCancelled = tmpIsCancelled == 0 ? null : tmpIsCancelled == 1;
        cancellationRemark = in.readString();
        byte tmpIsCancellable = in.readByte();
        // Same three-state decoding as isCancelled, applied to its own byte.
        isCancellable = tmpIsCancellable == 0 ? null : tmpIsCancellable == 1;
        appointmentDate = in.readString();
        timeSlot = in.readString();
        timeSlotId = in.readString();
        amount = in.readString();
        patientName = in.readString();
        age = in.readString();
        // This byte sits in the stream before isPaid, so it has to be read here and held in a
        // local even though IsRefunded is assigned a few lines later.
        byte tmpIsRefunded = in.readByte();
        // isPaid is read as a bare int with no presence byte in front of it.
        isPaid = in.readInt();
        statusColor = in.readString();
        // Because the field is a primitive boolean there is no null case: 1 gives true and every
        // other byte, 0 included, gives false.
        IsRefunded = tmpIsRefunded == 1;
        status = in.readString();
    }


    /**
     * Two accessor pairs share this one field: getuHID/setuHID and getUHID/setUHID.
     */
    @SerializedName("UHID")
    @Expose
    private String uHID;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    /**
     * Boxed so that a missing key or a zero presence byte can stay null rather than 0.
     */
    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("BookedOn")
    @Expose
    private String bookedOn;
    /**
     * A Boolean with three states, where null means the JSON key was absent or the parcel byte was
     * 0. getCancelled and getIsCancelled both return it, and setCancelled and setIsCancelled both
     * write it.
     */
    @SerializedName("IsCancelled")
    @Expose
    private Boolean isCancelled;
    @SerializedName("CancellationRemark")
    @Expose
    private String cancellationRemark;
    /**
     * Same three-state Boolean as isCancelled, exposed through both getCancellable/setCancellable
     * and getIsCancellable/setIsCancellable.
     */
    @SerializedName("IsCancellable")
    @Expose
    private Boolean isCancellable;
    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("TimeSlot")
    @Expose
    private String timeSlot;
    /**
     * Unlike most keys here this one starts lowercase, and Gson matches the name exactly, so a
     * JSON key spelled "TimeSlotId" would leave the field null.
     */
    @SerializedName("timeSlotId")
    @Expose
    private String timeSlotId;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    @SerializedName("Age")
    @Expose
    private String age;
    /**
     * An int, not a boolean, so whatever number the JSON holds is kept as it is, and a missing key
     * leaves 0. The parcel stores it as a plain int.
     */
    @SerializedName("IsPaid")
    @Expose
    private int isPaid;
    /**
     * Both getStatusColor/setStatusColor and getstatusColor/setstatusColor reach this field.
     */
    @SerializedName("StatusColor")
    @Expose
    private String statusColor;

    /**
     * isPayable is not read from the parcel, so after the Parcel constructor this returns false
     * until setPayable is called.
     */
    public boolean isPayable() {
        return isPayable;
    }

    public void setPayable(boolean payable) {
        isPayable = payable;
    }

    /**
     * Primitive, so an absent key leaves false, and false cannot be told apart from missing.
     */
    @SerializedName("IsPayable")
    @Expose
    private boolean isPayable;


    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("IsPendingTransaction")
    @Expose
    private boolean isPendingTransaction;


    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Set from the parcel by the byte decoded in the constructor, and from JSON by the
     * "IsRefunded" key.
     */
    @SerializedName("IsRefunded")
    @Expose
    private boolean IsRefunded;

    @SerializedName("VisitId")
    @Expose
    private String visitId;

    /**
     * Primitive int, so a missing key gives 0, and an id of 0 looks the same as no id.
     */
    @SerializedName("EncounterId")
    @Expose
    private int encounterId;

    @SerializedName("DoctorPic")
    @Expose
    private String doctorPic;

    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;

    @SerializedName("EncounterStatus")
    @Expose
    private String encounterStatus;

    /**
     * Kept as an int rather than a boolean; a missing key gives 0.
     */
    @SerializedName("IsReferredTo")
    @Expose
    private int IsReferredTo;

    /**
     * Has a getter but no setter, so its value can only come from JSON.
     */
    @SerializedName("ReferedByDoctorId")
    @Expose
    private int ReferedByDoctorId;

    @SerializedName("ReportsForToDate")
    @Expose
    private String ReportsForToDate;

    @SerializedName("ReportsForFromDate")
    @Expose
    private String ReportsForFromDate;


    @SerializedName("SpecialityId")
    @Expose
    private String SpecialityId;

    @SerializedName("DocumentUploadedDate")
    @Expose
    private String DocumentUploadedDate;

    @SerializedName("HospitalId")
    @Expose
    private String HospitalId;

    @SerializedName("DoctorId")
    @Expose
    private String DoctorId;



    /**
     * A boxed Boolean read only through getDocumentsAvailable; a missing key leaves it null.
     */
    @SerializedName("IsDocumentsAvailable")
    @Expose
    private Boolean IsDocumentsAvailable;


    @SerializedName("ProductInfo")
    @Expose
    private String productInfo;

    @SerializedName("Source")
    @Expose
    private String source;

    @SerializedName("IsHIS")
    @Expose
    private int isHIS;

    @SerializedName("Phone")
    @Expose
    private String phone;


    @SerializedName("EmailId")
    @Expose
    private String emailId;

    @SerializedName("ReferredDatetime")
    @Expose
    private String referredDatetime;

    @SerializedName("ReferredBy")
    @Expose
    private String referredBy;

    /**
     * The JSON key is "GenderName", while the field and its accessors are named gender.
     */
    @SerializedName("GenderName")
    @Expose
    private String gender;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    /**
     * isPendingTransaction() and getIsPendingTransaction() return the same field, and the two
     * setters below both write it, so either naming can be used.
     */
    public boolean isPendingTransaction() {
        return isPendingTransaction;
    }

    public void setPendingTransaction(boolean pendingTransaction) {
        isPendingTransaction = pendingTransaction;
    }

    public boolean getIsPendingTransaction() {
        return isPendingTransaction;
    }

    public void setIsPendingTransaction(boolean isPendingTransaction) {
        this.isPendingTransaction = isPendingTransaction;
    }





    @SerializedName("IsOnlineAppointment")
    @Expose
    private int isOnlineAppointment;

    /**
     * Lowercase key, matched exactly by Gson. It is boxed, so it is null when absent;
     * getAppointmentRescheduled and getIsAppointmentRescheduled both return it.
     */
    @SerializedName("isAppointmentRescheduled")
    @Expose
    private Boolean isAppointmentRescheduled;

    @SerializedName("RescheduleTimeSlot")
    @Expose
    private String rescheduleTimeSlot;

    /**
     * These three admission values are ints and default to 0 when their keys are missing.
     */
    @SerializedName("AdmissionAdvise")
    @Expose
    private int admissionAdvise;

    @SerializedName("AdmissionAdviseId")
    @Expose
    private int admissionAdviseId;

    @SerializedName("AdmissionAdviseCount")
    @Expose
    private int admissionAdviseCount;

    @SerializedName("BillingStatus")
    @Expose
    private String billingStatus;


    @SerializedName("AppointmentTypeName")
    @Expose
    private String appointmentTypeName;



    /**
     * Boxed, so a missing key leaves null rather than 0.
     */
    @SerializedName("AppointmentTypeID")
    @Expose
    private Integer appointmentTypeID;


    @SerializedName("AppointmentOn")
    @Expose
    private String appointmentOn;

    @SerializedName("IsVisitBilled")
    @Expose
    private int isVisitBilled;

    /**
     * Primitive, false when the key is missing; read through isSlotFreeze and written through
     * setSlotFreeze.
     */
    @SerializedName("IsSlotFreeze")
    @Expose
    private boolean isSlotFreeze;

    @SerializedName("AppointmentReasonRemark")
    @Expose
    private String appointmentReasonRemark;

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public String getDoctorPic() {
        return doctorPic;
    }

    public void setDoctorPic(String doctorPic) {
        this.doctorPic = doctorPic;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getEncounterStatus() {
        return encounterStatus;
    }

    public void setEncounterStatus(String encounterStatus) {
        this.encounterStatus = encounterStatus;
    }

    public int getIsReferredTo() {
        return IsReferredTo;
    }

    public void setIsReferredTo(int isReferredTo) {
        IsReferredTo = isReferredTo;
    }

    public int getReferedByDoctorId() {
        return ReferedByDoctorId;
    }

    public String getReportsForToDate() {
        return ReportsForToDate;
    }

    public void setReportsForToDate(String reportsForToDate) {
        ReportsForToDate = reportsForToDate;
    }

    public String getReportsForFromDate() {
        return ReportsForFromDate;
    }

    public void setReportsForFromDate(String reportsForFromDate) {
        ReportsForFromDate = reportsForFromDate;
    }

    public String getSpecialityId() {
        return SpecialityId;
    }

    public void setSpecialityId(String specialityId) {
        SpecialityId = specialityId;
    }

    public String getDocumentUploadedDate() {
        return DocumentUploadedDate;
    }

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String hospitalId) {
        HospitalId = hospitalId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    /**
     * Returns null when the key was absent; using the result directly in a condition or assigning
     * it to a boolean then throws NullPointerException.
     */
    public Boolean getDocumentsAvailable() {
        return IsDocumentsAvailable;
    }


    public String getAppointmentReasonRemark() {
        return appointmentReasonRemark;
    }

    public void setAppointmentReasonRemark(String appointmentReasonRemark) {
        this.appointmentReasonRemark = appointmentReasonRemark;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getuHID() {
        return uHID;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }


    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getBookedOn() {
        return bookedOn;
    }

    public void setBookedOn(String bookedOn) {
        this.bookedOn = bookedOn;
    }

    /**
     * Returns the same field as getIsCancelled and can be null.
     */
    public Boolean getCancelled() {
        return isCancelled;
    }

    public void setCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    public Boolean getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(Boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public String getCancellationRemark() {
        return cancellationRemark;
    }

    public void setCancellationRemark(String cancellationRemark) {
        this.cancellationRemark = cancellationRemark;
    }

    /**
     * Returns the same field as getIsCancellable and can be null.
     */
    public Boolean getCancellable() {
        return isCancellable;
    }

    public void setCancellable(Boolean cancellable) {
        isCancellable = cancellable;
    }

    public Boolean getIsCancellable() {
        return isCancellable;
    }

    public void setIsCancellable(Boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public void setTimeSlotId(String timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    /**
     * Lowercase-s variant of setStatusColor; both write statusColor.
     */
    public void setstatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getstatusColor() {
        return statusColor;
    }

    /**
     * Reads IsRefunded, which the Parcel constructor sets from the byte read before isPaid.
     */
    public boolean isRefunded() {
        return IsRefunded;
    }

    public void setRefunded(boolean refunded) {
        IsRefunded = refunded;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getIsHIS() {
        return isHIS;
    }

    public void setIsHIS(int isHIS) {
        this.isHIS = isHIS;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getReferredDatetime() {
        return referredDatetime;
    }

    public void setReferredDatetime(String referredDatetime) {
        this.referredDatetime = referredDatetime;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    /**
     * Same value as getIsAppointmentRescheduled and may be null.
     */
    public Boolean getAppointmentRescheduled() {
        return isAppointmentRescheduled;
    }

    public void setAppointmentRescheduled(Boolean appointmentRescheduled) {
        isAppointmentRescheduled = appointmentRescheduled;
    }

    public Boolean getIsAppointmentRescheduled() {
        return isAppointmentRescheduled;
    }

    public void setIsAppointmentRescheduled(Boolean isAppointmentRescheduled) {
        this.isAppointmentRescheduled = isAppointmentRescheduled;
    }

    public int getIsOnlineAppointment() {
        return isOnlineAppointment;
    }

    public void setIsOnlineAppointment(int isOnlineAppointment) {
        this.isOnlineAppointment = isOnlineAppointment;
    }

    public String getRescheduleTimeSlot() {
        return rescheduleTimeSlot;
    }

    public void setRescheduleTimeSlot(String rescheduleTimeSlot) {
        this.rescheduleTimeSlot = rescheduleTimeSlot;
    }

    public int getAdmissionAdvise() {
        return admissionAdvise;
    }

    public void setAdmissionAdvise(int admissionAdvise) {
        this.admissionAdvise = admissionAdvise;
    }

    public int getAdmissionAdviseId() {
        return admissionAdviseId;
    }

    public void setAdmissionAdviseId(int admissionAdviseId) {
        this.admissionAdviseId = admissionAdviseId;
    }

    public int getAdmissionAdviseCount() {
        return admissionAdviseCount;
    }

    public void setAdmissionAdviseCount(int admissionAdviseCount) {
        this.admissionAdviseCount = admissionAdviseCount;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public void setAppointmentTypeName(String appointmentTypeName) {
        this.appointmentTypeName = appointmentTypeName;
    }




    /**
     * May return null, and unboxing it then throws NullPointerException.
     */
    public Integer getAppointmentTypeID() {
        return appointmentTypeID;
    }

    public void setAppointmentTypeID(Integer appointmentTypeID) {
        this.appointmentTypeID = appointmentTypeID;
    }

    public String getAppointmentOn() {
        return appointmentOn;
    }

    public void setAppointmentOn(String appointmentOn) {
        this.appointmentOn = appointmentOn;
    }

    public int getIsVisitBilled() {
        return isVisitBilled;
    }

    public void setIsVisitBilled(int isVisitBilled) {
        this.isVisitBilled = isVisitBilled;
    }

    public boolean isSlotFreeze() {
        return isSlotFreeze;
    }

    public void setSlotFreeze(boolean slotFreeze) {
        isSlotFreeze = slotFreeze;
    }

    /**
     * Uppercase variant of getuHID; both return uHID.
     */
    public String getUHID() {
        return uHID;
    }

    public void setUHID(String UHID) {
        this.uHID = UHID;
    }
}
