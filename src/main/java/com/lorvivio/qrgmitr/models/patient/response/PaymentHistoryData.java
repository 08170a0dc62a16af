/*
 * Holds one entry of a payment history list, bound to JSON keys through Gson's @SerializedName,
 * with getters and setters that pass values through unchanged. An entry can also be rebuilt from
 * an Android Parcel by the constructor, which reads a fixed subset of fields in a fixed order. The
 * Id, InvoiceId and PatientName fields are not read there and stay null on that path.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistoryData {

    @SerializedName("UHID")
    @Expose
    private String uHID;

    /**
     * PaymentDetailData holds the same JSON key InvoiceId as an Integer, but here it is a String.
     */
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;


    @SerializedName("Id")
    @Expose
    private String Id;

    @SerializedName("InvoiceNumber")
    @Expose
    private String invoiceNumber;

    @SerializedName("PatientName")
    @Expose
    private String patientName;

    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Null when decoded from status byte 0, or when the JSON omits the key.
     */
    @SerializedName("TransactionStatus")
    @Expose
    private Boolean transactionStatus;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    @SerializedName("TransactionOn")
    @Expose
    private String transactionOn;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("InvoiceURL")
    @Expose
    private String invoiceURL;

    /**
     * Reads values in exactly this order: uHID, hospitalName, title, the appointment id with its
     * presence flag, doctorName, transactionID, amount, a status byte, transactionOn,
     * invoiceNumber and invoiceURL. Parcel reads are positional, so whatever wrote the Parcel must
     * use the same order and types, or every later field is misaligned.
     */
    public PaymentHistoryData(Parcel in) {
        uHID = in.readString();
        hospitalName = in.readString();
        title = in.readString();
        // A leading byte marks whether an appointment id follows. A 0 means none was written and
        // the field becomes null, and any other value means the next int is the id.
        if (in.readByte() == 0) {
            appointmentId = null;
        } else {
            appointmentId = in.readInt();
        }
        doctorName = in.readString();
        transactionID = in.readString();
        amount = in.readString();
        // Decodes a three-state boxed Boolean: byte 0 gives null, 1 gives true, and any other
        // value, such as 2 or -1, gives false.
        byte tmpTransactionStatus = in.readByte();
        transactionStatus = tmpTransactionStatus == 0 ? null : tmpTransactionStatus == 1;
        transactionOn = in.readString();
        invoiceNumber = in.readString();
        invoiceURL = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return Id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceURL() {
        return invoiceURL;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getTransactionOn() {
        return transactionOn;
    }

    public Boolean getTransactionStatus() {
        return transactionStatus;
    }

    public String getuHID() {
        return uHID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceURL(String invoiceURL) {
        this.invoiceURL = invoiceURL;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionOn(String transactionOn) {
        this.transactionOn = transactionOn;
    }

    public void setTransactionStatus(Boolean transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }

}
