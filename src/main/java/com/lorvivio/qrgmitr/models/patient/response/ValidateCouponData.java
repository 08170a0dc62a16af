/*
 * Models one coupon-check result from the "Data" array of ValidateCouponPojo, filled by Gson. It
 * holds a description, an id, a discount amount as text, a validity flag, a message and a cashback
 * indicator.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateCouponData {

    @SerializedName("CouponDescription")
    @Expose
    private String couponDescription;
    @SerializedName("CouponID")
    @Expose
    private String couponID;
    /**
     * Kept as a String, so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("DiscountAmount")
    @Expose
    private String discountAmount;
    @SerializedName("IsValidCoupon")
    @Expose
    private Boolean isValidCoupon;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Primitive int, so it reads 0 when the key is missing; any non-zero value comes straight from
     * the response.
     */
    @SerializedName("IsCashbackCoupon")
    @Expose
    private int isCashbackCoupon;

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getCouponID() {
        return couponID;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Returns the same field as getIsValidCoupon. Both setValidCoupon and setIsValidCoupon write
     * this field, and it is null if the key was absent.
     */
    public Boolean getValidCoupon() {
        return isValidCoupon;
    }


    public String getMessage() {
        return message;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setValidCoupon(Boolean validCoupon) {
        isValidCoupon = validCoupon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsCashbackCoupon() {
        return isCashbackCoupon;
    }


    public void setIsValidCoupon(Boolean isValidCoupon) {
        this.isValidCoupon = isValidCoupon;
    }

    public Boolean getIsValidCoupon() {
        return isValidCoupon;
    }
}
