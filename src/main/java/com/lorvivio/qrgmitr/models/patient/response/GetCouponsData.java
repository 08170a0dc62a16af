/*
 * Describes one coupon as Gson parses it from a coupon list. Its string fields cover colours, the
 * icon, the name and title, a description link, the code and id, and the discount terms, each kept
 * exactly as received. The two flags, IsLoyaltyCoupon and IsCouponExpired, are primitive ints, so
 * a response lacking them yields 0. Gson binds by annotation, not by position, so the fields
 * placed between accessors are bound like the rest.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCouponsData {

    /**
     * Bound to the key BGcolor with exactly that casing, and its accessors are getbGcolor and
     * setbGcolor.
     */
    @SerializedName("BGcolor")
    @Expose
    private String bGcolor;

    /**
     * Reads 0 when IsLoyaltyCoupon is missing, which cannot be told apart from a 0 the server
     * sent.
     */
    @SerializedName("IsLoyaltyCoupon")
    @Expose
    private int isLoyaltyCoupon;

    public int getIsCouponExpired() {
        return isCouponExpired;
    }

    public void setIsCouponExpired(int isCouponExpired) {
        this.isCouponExpired = isCouponExpired;
    }

    /**
     * Reads 0 when IsCouponExpired is absent, the same as an explicit 0.
     */
    @SerializedName("IsCouponExpired")
    @Expose
    private int isCouponExpired;


    public int getIsLoyaltyCoupon() {
        return isLoyaltyCoupon;
    }

    public void setIsLoyaltyCoupon(int isLoyaltyCoupon) {
        this.isLoyaltyCoupon = isLoyaltyCoupon;
    }
    @SerializedName("BorderColor")
    @Expose
    private String borderColor;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    /**
     * A String here, unlike the Integer ids in the appointment models, so a numeric JSON id
     * arrives as text.
     */
    @SerializedName("CouponId")
    @Expose
    private String couponId;
    @SerializedName("CouponName")
    @Expose
    private String couponName;
    @SerializedName("CouponTitle")
    @Expose
    private String couponTitle;
    @SerializedName("DescriptionUrl")
    @Expose
    private String descriptionUrl;
    /**
     * Text, not a number. Gson reads a JSON number as its text, so 10 becomes "10", and callers
     * must parse it before doing any math.
     */
    @SerializedName("Discount")
    @Expose
    private String discount;
    @SerializedName("DiscountType")
    @Expose
    private String discountType;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    /**
     * Raw string from ValidTill with no date parsing done here. Nothing in this class derives
     * isCouponExpired from it.
     */
    @SerializedName("ValidTill")
    @Expose
    private String ValidTill;

    public String getbGcolor() {
        return bGcolor;
    }

    public void setbGcolor(String bGcolor) {
        this.bGcolor = bGcolor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getValidTill() {
        return ValidTill;
    }

    public void setValidTill(String ValidTill) {
        this.ValidTill = ValidTill;
    }

}
