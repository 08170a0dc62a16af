/*
 * Carries the values of one request as a plain object that Gson maps to and from JSON, with each
 * value stored under the key named in its @SerializedName annotation. Callers fill it through the
 * setters, and the getters read the same fields back. It has no logic, validation or defaulting
 * beyond Java's own defaults. Every value is kept exactly as the caller sets it, so formats for
 * dates, time slots and amounts held as Strings are decided entirely by the caller.
 */
package com.lorvivio.qrgmitr.models.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentToServerRequestPojo {
    @SerializedName("AdvanceTypeId")
    @Expose
    private String advanceTypeId;
    @SerializedName("AppointmentDate")
    @Expose
    private String appointmentDate;
    @SerializedName("AppointmentId")
    @Expose
    private String appointmentId;
    @SerializedName("CouponId")
    @Expose
    private String couponId;
    /**
     * The discount travels as a String in whatever form the caller formats it, while WalletAmount
     * below is an int, so the two amounts reach the JSON as different value types.
     */
    @SerializedName("DiscountAmount")
    @Expose
    private String discountAmount;
    @SerializedName("DoctorId")
    @Expose
    private String doctorId;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("HospitalId")
    @Expose
    private String hospitalId;
    /**
     * This boolean and the int flags below are primitives, so they start at false or 0 and are
     * never null. Gson therefore always writes them: an unset flag reaches the JSON as false or 0
     * rather than being left out.
     */
    @SerializedName("IsCancelledByUser")
    @Expose
    private boolean isCancelledByUser;
    /**
     * This is an int here, while ValidateCouponRequestModel sends the same IsLoyaltyCoupon key as
     * a String, so a value passed between the two objects has to be converted.
     */
    @SerializedName("IsLoyaltyCoupon")
    @Expose
    private int IsLoyaltyCoupon;
    @SerializedName("IsWalletTransaction")
    @Expose
    private int isWalletTransaction;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Mode")
    @Expose
    private String mode;
    /**
     * The field name starts with a capital letter and its accessors are
     * isNetPayableAmountFromWallet and setNetPayableAmountFromWallet. Gson reads the field
     * directly, so accessor names never affect the JSON key.
     */
    @SerializedName("IsNetPayableAmountFromWallet")
    @Expose
    private boolean IsNetPayableAmountFromWallet;

    @SerializedName("PackageId")
    @Expose
    private String PackageId;
    @SerializedName("PaymentResponse")
    @Expose
    private String paymentResponse;
    /**
     * Starts as null, and under Gson's default settings a null field is left out, so the
     * PaymentServices key appears only once a non-null list is set. The setter stores the caller's
     * list reference itself, so the caller's later changes to that list show up here.
     */
    @SerializedName("PaymentServices")
    @Expose
    private List<PaymentService> PaymentServices = null;
    @SerializedName("RescheduleTimeSlot")
    @Expose
    private String rescheduleTimeSlot;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("TimeSlot")
    @Expose
    private String timeSlot;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("UHID")
    @Expose
    private String uHID;
    /**
     * Held as an int, so it defaults to 0 and is always written. A fractional amount has to be
     * rounded by the caller before it is set.
     */
    @SerializedName("WalletAmount")
    @Expose
    private int walletAmount;

    public String getAdvanceTypeId() {
        return advanceTypeId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public boolean getIsCancelledByUser() {
        return isCancelledByUser;
    }

    public int getIsLoyaltyCoupon() {
        return IsLoyaltyCoupon;
    }

    public int getIsWalletTransaction() {
        return isWalletTransaction;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMode() {
        return mode;
    }

    public String getPackageId() {
        return PackageId;
    }

    public String getPaymentResponse() {
        return paymentResponse;
    }

    public List<PaymentService> getPaymentServices() {
        return PaymentServices;
    }

    public String getRescheduleTimeSlot() {
        return rescheduleTimeSlot;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public String getUHID() {
        return uHID;
    }

    public int getWalletAmount() {
        return walletAmount;
    }

    public boolean isNetPayableAmountFromWallet() {
        return IsNetPayableAmountFromWallet;
    }

    public void setAdvanceTypeId(String advanceTypeId) {
        this.advanceTypeId = advanceTypeId;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setIsCancelledByUser(boolean isCancelledByUser) {
        this.isCancelledByUser = isCancelledByUser;
    }

    public void setIsLoyaltyCoupon(int isLoyaltyCoupon) {
        this.IsLoyaltyCoupon = isLoyaltyCoupon;
    }

    public void setIsWalletTransaction(int isWalletTransaction) {
        this.isWalletTransaction = isWalletTransaction;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNetPayableAmountFromWallet(boolean netPayableAmountFromWallet) {
        IsNetPayableAmountFromWallet = netPayableAmountFromWallet;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setPaymentResponse(String paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public void setPaymentServices(List<PaymentService> paymentServices) {
        PaymentServices = paymentServices;
    }

    public void setRescheduleTimeSlot(String rescheduleTimeSlot) {
        this.rescheduleTimeSlot = rescheduleTimeSlot;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUHID(String uHID) {
        this.uHID = uHID;
    }

    public void setWalletAmount(int walletAmount) {
        this.walletAmount = walletAmount;
    }
}
