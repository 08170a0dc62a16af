/*
 * Describes one alert item as read from JSON by Gson, with each field bound to the key in its
 * SerializedName annotation. The two accessor pairs getIsRead/setIsRead and getRead/setRead both
 * read and write the isRead field, so each pair sees changes made through the other.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {


    @SerializedName("AlertId")
    @Expose
    private Integer alertId;
    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("AlertType")
    @Expose
    private String alertType;
    @SerializedName("AlertOn")
    @Expose
    private String alertOn;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A boxed Boolean, so it is null when IsRead is absent. The acknowledge field below is a
     * primitive and defaults to false in that case.
     */
    @SerializedName("IsRead")
    @Expose
    private Boolean isRead;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ImgUrl")
    @Expose
    private String imgUrl;
    /**
     * The order of the Expose and SerializedName annotations makes no difference to Gson.
     */
    @Expose
    @SerializedName("TransactionId")
    private String transactionId;
    /**
     * Because this is a primitive boolean, a missing or null Acknowledge key leaves it false.
     * Callers therefore cannot tell an explicit false from an absent value.
     */
    @SerializedName("Acknowledge")
    @Expose
    private boolean acknowledge;

    public Integer getAlertId() {
        return alertId;
    }

    public String getAlertOn() {
        return alertOn;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same isRead field as getIsRead, including null.
     */
    public Boolean getRead() {
        return isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isAcknowledge() {
        return acknowledge;
    }

    public void setAcknowledge(boolean acknowledge) {
        this.acknowledge = acknowledge;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public void setAlertOn(String alertOn) {
        this.alertOn = alertOn;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes the same isRead field as setIsRead.
     */
    public void setRead(Boolean read) {
        isRead = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
