/*
 * Carries the inner Data object of a RegisterUserOtpData reply: its own IsSuccessful flag and a
 * Message string, each null when its key is absent.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserOtpPojo {

	@SerializedName("IsSuccessful")
	@Expose
	private Boolean isSuccessful;
	@SerializedName("Message")
	@Expose
	private String message;

	public Boolean getIsSuccessful() {
		return isSuccessful;
	}

	public void setIsSuccessful(Boolean isSuccessful) {
		this.isSuccessful = isSuccessful;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
