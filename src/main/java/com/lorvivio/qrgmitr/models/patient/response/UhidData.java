/*
 * Holds one patient record as Gson parses it: age, email, gender, hospital id, mobile number, name
 * and UHID, all kept as strings.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UhidData {

    /**
     * Age is a String, so Gson stores a JSON number or boolean sent under "Age" as its text, with
     * no numeric parsing.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("HospitalId")
    @Expose
    private String hospitalId;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The Java name starts with a lowercase "u", but the annotation still binds it to the JSON key
     * "UHID".
     */
    @SerializedName("UHID")
    @Expose
    private String uHID;

    public String getAge() {
        return age;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getGender() {
        return gender;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getUHID() {
        return uHID;
    }

    /**
     * getUHID and getuHID return this same field, and setUHID and setuHID both write it, so each
     * pair gives the same result.
     */
    public String getuHID() {
        return uHID;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUHID(String UHID) {
        this.uHID = UHID;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }
}
