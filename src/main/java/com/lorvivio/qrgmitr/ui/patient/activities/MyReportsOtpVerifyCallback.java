/*
 * Handles the OTP response on MyReportsActivity. It marks otpVerificationPending and keeps the
 * first OTP code in preferences under otp_code. While the screen is active, it also enables the
 * view-details button and shows the server's friendly message.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class MyReportsOtpVerifyCallback implements OtpApi.OtpCallback {
    public final MyReportsActivity activity;

    public MyReportsOtpVerifyCallback(MyReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(GetOtpPojo result) {
        // The flag and the saved code are written before the isActive check, so they persist even
        // when the screen is no longer active; only the UI updates are skipped.
        activity.otpVerificationPending = true;
        if (result.getData().size() > 0) {
            PreferenceUtils.saveString("otp_code", result.getData().get(0).getOTPCode());
        }
        // With an empty data list the button keeps its state and no toast appears, but progress is
        // still hidden.
        if (activity.isActive) {
            if (result.getData().size() > 0) {
                activity.btn_view_details.setEnabled(true);
                Toast.makeText(activity, result.getFriendlyMessage(), Toast.LENGTH_LONG).show();
            }
            AppUtils.hideProgress();
        }
    }

    @Override
    public final void onError(String error) {
        if (activity.isActive) {
            activity.showErrorDialog(error);
            AppUtils.hideProgress();
        }
    }
}
