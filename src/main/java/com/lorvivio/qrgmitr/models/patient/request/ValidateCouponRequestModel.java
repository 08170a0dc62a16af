/*
 * Holds the inputs of a coupon check for Gson: the coupon code and id, doctor, hospital, type,
 * UHID, a list of services and two flags. Every value except the list is a String, so the flags go
 * out as whatever text the caller sets, not as JSON booleans or numbers. The setters store values
 * as given, and the list starts null, so under Gson's default settings its key is omitted until a
 * list is set.
 */
package com.lorvivio.qrgmitr.models.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateCouponRequestModel {
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("CouponId")
    @Expose
    private String couponId;
    @SerializedName("DoctorId")
    @Expose
    private String doctorId;
    @SerializedName("HospitalId")
    @Expose
    private String hospitalId;
    @SerializedName("IsFreeTextCoupon")
    @Expose
    private String isFreeTextCoupon;
    /**
     * A String here, while PaymentToServerRequestPojo sends the same IsLoyaltyCoupon key as an
     * int, so a value copied between the two must be converted to match.
     */
    @SerializedName("IsLoyaltyCoupon")
    @Expose
    private String isLoyaltyCoupon;
    @SerializedName("PaymentServices")
    @Expose
    private List<PaymentService> PaymentServices = null;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("UHID")
    @Expose
    private String uHID;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getIsFreeTextCoupon() {
        return isFreeTextCoupon;
    }

    public String getIsLoyaltyCoupon() {
        return isLoyaltyCoupon;
    }

    public List<PaymentService> getPaymentServices() {
        return PaymentServices;
    }

    public String getType() {
        return type;
    }

    /**
     * The accessors are getuHID and setuHID with a lowercase u, unlike getUHID and setUHID in
     * PaymentToServerRequestPojo, so code moving values between the classes must use the matching
     * names.
     */
    public String getuHID() {
        return uHID;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setIsFreeTextCoupon(String isFreeTextCoupon) {
        this.isFreeTextCoupon = isFreeTextCoupon;
    }

    public void setIsLoyaltyCoupon(String isLoyaltyCoupon) {
        this.isLoyaltyCoupon = isLoyaltyCoupon;
    }

    public void setPaymentServices(List<PaymentService> paymentServices) {
        PaymentServices = paymentServices;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }

}
