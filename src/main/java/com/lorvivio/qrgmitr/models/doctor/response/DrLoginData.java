/*
 * Gson model for one entry of the "Data" array in the doctor login response that DrLoginPojo
 * wraps. It carries the doctor's id and name, the client id and token, a mobile number, and its
 * own success flag and message. Apart from getters and setters it has no logic.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrLoginData {
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Gson stores the token exactly as it appears in the JSON. Nothing in this class changes or
     * checks it.
     */
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("DoctorId")
    @Expose
    private int doctorId;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * IsSpecialEmployee is read as an int, not a boolean. A JSON true or false in this key makes
     * Gson fail to parse it.
     */
    @SerializedName("IsSpecialEmployee")
    @Expose
    private int isSpecialEmployee;
    /**
     * This is a Boolean wrapper, so it stays null when the key is absent. Unboxing it straight
     * into a boolean then throws a NullPointerException.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getIsSpecialEmployee() {
        return isSpecialEmployee;
    }

    public void setIsSpecialEmployee(int isSpecialEmployee) {
        this.isSpecialEmployee = isSpecialEmployee;
    }

    /**
     * Both getSuccessful and getIsSuccessful return this same field. Likewise, setSuccessful and
     * setIsSuccessful both write it.
     */
    public Boolean getSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(Boolean successful) {
        isSuccessful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }
}
