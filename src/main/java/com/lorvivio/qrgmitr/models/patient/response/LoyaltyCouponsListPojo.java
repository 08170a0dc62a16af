/*
 * A single loyalty coupon as Gson reads it: code, description, discount, discount type and
 * validity. Every field is a String, including the discount and the validity date. Any arithmetic
 * on the discount or comparison of dates therefore needs parsing by the caller, and a malformed
 * value only fails at that point.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyCouponsListPojo {
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("CouponDescription")
    @Expose
    private String couponDescription;
    @SerializedName("Discount")
    @Expose
    private String discount;
    @SerializedName("DiscountType")
    @Expose
    private String discountType;
    @SerializedName("ValidTill")
    @Expose
    private String validTill;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}
