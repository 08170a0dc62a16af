/*
 * Holds one user record from a registration reply, with name, age, email, mobile number and UHID
 * taken from the JSON keys.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationData {

	@SerializedName("Age")
	@Expose
	private String age;
	@SerializedName("EmailId")
	@Expose
	private String emailId;
	@SerializedName("MobileNumber")
	@Expose
	private String mobileNo;
	@SerializedName("Name")
	@Expose
	private String name;
	/**
	 * Boxed Integer, so a missing UHID reads as null; Age, by contrast, is kept as a string.
	 */
	@SerializedName("UHID")
	@Expose
	private Integer uHID;

	public String getAge() {
		return age;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getName() {
		return name;
	}

	public Integer getuHID() {
		return uHID;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setuHID(Integer uHID) {
		this.uHID = uHID;
	}
}
