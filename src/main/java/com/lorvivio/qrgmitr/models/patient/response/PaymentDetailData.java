/*
 * Holds one payment record as Gson maps it from JSON. Each field is bound to the JSON key named in
 * its @SerializedName, so renaming a Java field leaves the wire format alone, but changing the
 * annotation does not. The getters and setters pass values through with no checks or conversion.
 * The String, Integer and Boolean fields stay null when their key is missing or null in the JSON.
 * The primitive boolean flags fall back to false instead, so a missing flag and an explicit false
 * look the same to callers.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailData {
    /**
     * getuHID and getUHID both read this one field, and setuHID and setUHID both write it.
     */
    @SerializedName("UHID")
    @Expose
    private String uHID;
    @SerializedName("InvoiceNumber")
    @Expose
    private String invoiceNumber;
    @SerializedName("InvoiceId")
    @Expose
    private Integer invoiceId;
    @SerializedName("AppointmentId")
    @Expose
    private Integer appointmentId;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    /**
     * Amount is kept as the raw JSON string and no number parsing happens here, so any formatting
     * or arithmetic is up to the caller.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * This is a boxed Boolean that is null when the key is absent, so unboxing it into a boolean
     * without a null check throws NullPointerException.
     */
    @SerializedName("TransactionStatus")
    @Expose
    private Boolean transactionStatus;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    /**
     * TransactionOn is kept as the raw string, with no date parsing.
     */
    @SerializedName("TransactionOn")
    @Expose
    private String transactionOn;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("InvoiceURL")
    @Expose
    private String invoiceURL;
    @SerializedName("IsPackageAppointment")
    @Expose
    private boolean IsPackageAppointment;
    @SerializedName("PackageName")
    @Expose
    private String PackageName;
    /**
     * IsCancelled is an Integer rather than a boolean, so it holds whatever number the JSON sends
     * and is null when the key is absent.
     */
    @SerializedName("IsCancelled")
    @Expose
    private Integer IsCancelled;
    @SerializedName("CancelMessage")
    @Expose
    private String CancelMessage;
    /**
     * The JSON key Source maps to paymentSource, so the Java name and the wire name differ here.
     */
    @SerializedName("Source")
    @Expose
    private String paymentSource;
    /**
     * This primitive flag is false both when the JSON says false and when the key is missing.
     */
    @SerializedName("IsRefunded")
    @Expose
    private boolean IsRefunded;
    /**
     * getIsPendingTransaction and isPendingTransaction both read this field, and
     * setIsPendingTransaction and setPendingTransaction both write it.
     */
    @SerializedName("IsPendingTransaction")
    @Expose
    private boolean isPendingTransaction;

    public String getAmount() {
        return amount;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public String getCancelMessage() {
        return CancelMessage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceURL() {
        return invoiceURL;
    }

    public Integer getIsCancelled() {
        return IsCancelled;
    }

    public boolean getIsPendingTransaction() {
        return isPendingTransaction;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPaymentSource() {
        return paymentSource;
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

    /**
     * Returns false when IsPackageAppointment was absent from the JSON, because the field is a
     * primitive.
     */
    public boolean isPackageAppointment() {
        return IsPackageAppointment;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointmentId(Integer appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setCancelMessage(String cancelMessage) {
        CancelMessage = cancelMessage;
    }

    public boolean isPendingTransaction() {
        return isPendingTransaction;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceURL(String invoiceURL) {
        this.invoiceURL = invoiceURL;
    }

    public void setIsCancelled(Integer isCancelled) {
        IsCancelled = isCancelled;
    }

    public void setIsPendingTransaction(boolean isPendingTransaction) {
        this.isPendingTransaction = isPendingTransaction;
    }

    public void setPackageAppointment(boolean packageAppointment) {
        IsPackageAppointment = packageAppointment;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setPendingTransaction(boolean pendingTransaction) {
        isPendingTransaction = pendingTransaction;
    }

    public void setRefunded(boolean refunded) {
        IsRefunded = refunded;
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

    public void setUHID(String uHID) {
        this.uHID = uHID;
    }

    public String getUHID() {
        return uHID;
    }

    public boolean isRefunded() {
        return IsRefunded;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }
}
