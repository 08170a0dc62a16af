/*
 * A read-only reply model: Gson fills the fields by their SerializedName keys, and the class
 * offers only getters. Boxed fields (Integer, Boolean) stay null when a key is missing, while
 * primitive fields (boolean, int) fall back to false or 0. Callers must therefore null-check the
 * boxed getters but cannot tell a missing primitive from a real false or 0.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One appointment of the patient's getappointmenthistory reply. The JSON names follow the doctor's
 * DrAppointmentHistoryData, which carries the same appointments.
 */
public class AppointmentHistoryData {
    /**
     * This is an Integer, not an int, so the value is null when the reply has no AppointmentId.
     */
    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("UHID")
    @Expose
    private String uHID;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("HospitalId")
    @Expose
    private String hospitalId;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    @SerializedName("DoctorId")
    @Expose
    private String doctorId;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("DoctorPic")
    @Expose
    private String doctorPic;
    @SerializedName("SpecialityId")
    @Expose
    private String specialityId;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("ProductInfo")
    @Expose
    private String productInfo;
    @SerializedName("AppointmentTypeName")
    @Expose
    private String appointmentTypeName;
    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("AppointmentOn")
    @Expose
    private String appointmentOn;
    @SerializedName("TimeSlot")
    @Expose
    private String timeSlot;
    /**
     * Gson matches keys case-sensitively. This key starts with a lower-case t, unlike TimeSlot, so
     * it must stay exactly as written to be filled.
     */
    @SerializedName("timeSlotId")
    @Expose
    private String timeSlotId;
    @SerializedName("RescheduleTimeSlot")
    @Expose
    private String rescheduleTimeSlot;
    /**
     * This key also starts lower-case, and a reply spelling it IsAppointmentRescheduled would
     * leave the field null.
     */
    @SerializedName("isAppointmentRescheduled")
    @Expose
    private Boolean isAppointmentRescheduled;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("StatusColor")
    @Expose
    private String statusColor;
    @SerializedName("IsCancelled")
    @Expose
    private Boolean isCancelled;
    /**
     * getIsCancellable and getIsCancelled return null for a missing key, and unboxing that null in
     * a condition throws NullPointerException.
     */
    @SerializedName("IsCancellable")
    @Expose
    private Boolean isCancellable;
    /**
     * A primitive boolean: if the key is missing, isPayable reads false, just as if the server had
     * sent false.
     */
    @SerializedName("IsPayable")
    @Expose
    private boolean isPayable;
    @SerializedName("IsPendingTransaction")
    @Expose
    private boolean isPendingTransaction;
    @SerializedName("IsRefunded")
    @Expose
    private boolean isRefunded;
    @SerializedName("IsSlotFreeze")
    @Expose
    private boolean isSlotFreeze;
    /**
     * This is an int, so the server must send a number here; a JSON true or false makes Gson throw
     * while parsing the reply.
     */
    @SerializedName("IsPayLaterAppointment")
    @Expose
    private int isPayLaterAppointment;
    /**
     * The field name differs from the key, but only the SerializedName decides the JSON name, so
     * the field can be renamed while the annotation stays.
     */
    @SerializedName("IsApptPayOptFacility")
    @Expose
    private Boolean apptPayOptFacility;
    /**
     * This is an int flag like IsPayLaterAppointment, so it reads 0 when the key is absent.
     */
    @SerializedName("IsPackageAppointmnet")
    @Expose
    private int isPackageAppointmnet;
    /**
     * With a missing key packageId reads 0, which cannot be told apart from a package id of 0.
     */
    @SerializedName("PackageId")
    @Expose
    private int packageId;
    /**
     * PackageName is a String, so unlike PackageId it is null when the key is missing.
     */
    @SerializedName("PackageName")
    @Expose
    private String packageName;

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getUHID() {
        return uHID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPic() {
        return doctorPic;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getAge() {
        return age;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentOn() {
        return appointmentOn;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public String getRescheduleTimeSlot() {
        return rescheduleTimeSlot;
    }

    public Boolean getIsAppointmentRescheduled() {
        return isAppointmentRescheduled;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public Boolean getIsCancelled() {
        return isCancelled;
    }

    public Boolean getIsCancellable() {
        return isCancellable;
    }

    public boolean isPayable() {
        return isPayable;
    }

    public boolean getIsPendingTransaction() {
        return isPendingTransaction;
    }

    public boolean isRefunded() {
        return isRefunded;
    }

    public boolean isSlotFreeze() {
        return isSlotFreeze;
    }

    public int getIsPayLaterAppointment() {
        return isPayLaterAppointment;
    }

    public Boolean getApptPayOptFacility() {
        return apptPayOptFacility;
    }

    public int getIsPackageAppointmnet() {
        return isPackageAppointmnet;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }
}
