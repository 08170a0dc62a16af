/*
 * Drives the registration OTP dialog: cancel dismisses it, resend asks the activity for a new OTP,
 * and an entered code goes to verification with a RegistrationOtpCallback holding this alert.
 * Resend and verify both check the network first and show the activity's alert instead when
 * offline.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class RegistrationOtpDialogListener implements OTPAlert.OtpListener {
	public final RegistrationActivity registrationActivity;
	public final OTPAlert alert;

	public RegistrationOtpDialogListener(RegistrationActivity activity, OTPAlert alert) {
		this.registrationActivity = activity;
		this.alert = alert;
	}

	@Override
	public final void onCancel() {
		this.alert.dismiss();
	}

	@Override
	public final void onResend() {
		if (!AppUtils.isNetworkAvailable(this.registrationActivity)) {
			this.registrationActivity.showAlert();
		} else {
			AppUtils.showProgressDialog(this.registrationActivity);
			this.registrationActivity.callRegistrationOtpApi();
			// Dismissed only after the new request is started; when offline the dialog stays open.
			this.alert.dismiss();
		}
	}

	@Override
	public final void onOtpEntered(String otpCode) {
		if (!AppUtils.isNetworkAvailable(this.registrationActivity)) {
			this.registrationActivity.showAlert();
		} else {
			AppUtils.showProgressDialog(this.registrationActivity);
			OTPAlert alert = this.alert;

			try {
				// The trimmed name is saved before verification starts, so it is stored whatever
				// the verification outcome.
				PreferenceUtils.putString("full_name", this.registrationActivity.et_name.getText().toString().trim());
				String mobile = this.registrationActivity.mobile;
				boolean otpRequired = PreferenceUtils.getBoolean("OTPRequired");
				OtpApi.verifyOtp(103, this.registrationActivity,
						new RegistrationOtpCallback(this.registrationActivity, alert), otpCode, mobile, "", otpRequired);
			} catch (Exception e) {
				// An exception here only hides the progress dialog, and only while
				// RegistrationActivity.isVisible is true.
				if (RegistrationActivity.isVisible) {
					AppUtils.hideProgressDialog();
				}
			}
		}
	}
}
