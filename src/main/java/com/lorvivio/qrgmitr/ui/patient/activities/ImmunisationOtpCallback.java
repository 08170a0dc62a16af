/*
 * Receives the outcome of an OTP request for the immunisation record screen and writes it back
 * into that activity's fields; every dialog, toast, button and progress change waits on the
 * activity's isStarted flag.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class ImmunisationOtpCallback implements OtpApi.OtpCallback {
	public final ImmunisationRecordActivity immunisationActivity;

	public ImmunisationOtpCallback(ImmunisationRecordActivity activity) {
		this.immunisationActivity = activity;
	}

	@Override
	public final void onError(String message) {
		if (this.immunisationActivity.isStarted) {
			this.immunisationActivity.showMessageDialog(message);
			AppUtils.hideProgressDialog();
		}
	}

	@Override
	public final void onSuccess(GetOtpPojo item) {
		// Set before any check, so the activity records the request as made even if the screen
		// stopped meanwhile; the first code is stored only when the data list is non-empty.
		this.immunisationActivity.otpRequested = true;
		if (item.getData().size() > 0) {
			PreferenceUtils.putString("otp_code", item.getData().get(0).getOTPCode());
		}

		if (this.immunisationActivity.isStarted) {
			if (item.getData().size() > 0) {
				this.immunisationActivity.btn_view_details.setEnabled(true);
				Toast.makeText(this.immunisationActivity, item.getFriendlyMessage(), Toast.LENGTH_LONG).show();
			}

			AppUtils.hideProgressDialog();
		}
	}
}
