/*
 * Answers the OTP request made during registration, and acts only while RegistrationActivity is
 * visible. Errors show a message dialog. A reply with data stores the first OTP code under
 * "otp_code" and opens the OTP entry dialog. Both paths hide the progress dialog, but only while
 * the activity is visible.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class RegistrationOtpRequestCallback implements OtpApi.OtpCallback {
	public final RegistrationActivity registrationActivity;

	public RegistrationOtpRequestCallback(RegistrationActivity activity) {
		this.registrationActivity = activity;
	}

	@Override
	public final void onError(String message) {
		if (RegistrationActivity.isVisible) {
			RegistrationActivity.showMessageDialog(this.registrationActivity, message);
			AppUtils.hideProgressDialog();
		}
	}

	@Override
	public final void onSuccess(GetOtpPojo item) {
		if (RegistrationActivity.isVisible) {
			// Empty data opens no dialog and only hides the progress.
			if (item.getData().size() > 0) {
				PreferenceUtils.putString("otp_code", item.getData().get(0).getOTPCode());

				OTPAlert alert = new OTPAlert();
				alert.title = this.registrationActivity.getString(R.string.enter_otp);
				alert.showOtpBlock(this.registrationActivity.getSupportFragmentManager(), SignUpFragment.class.getName(), new RegistrationOtpDialogListener(this.registrationActivity, alert));
			}

			AppUtils.hideProgressDialog();
		}
	}
}
