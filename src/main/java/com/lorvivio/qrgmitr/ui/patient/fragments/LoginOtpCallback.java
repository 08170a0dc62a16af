/*
 * Handles the answer to a login OTP request. It stores the first returned OTP code under
 * "otp_code", where LoginPasswordCallback later reads it, and opens an OTP entry dialog wired to
 * LoginOtpAlertListener.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginOtpCallback implements OtpApi.OtpCallback {
    public final LoginFragment fragment;

    public LoginOtpCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetOtpPojo otpResponse) {
        // A null context means the fragment is no longer attached, so no dialog is built, but the
        // loader is still hidden below.
        if (fragment.getContext() != null) {
            if (otpResponse.getData() != null && !otpResponse.getData().isEmpty()) {
                PreferenceUtils.putString("otp_code", otpResponse.getData().get(0).getOTPCode());
            }

            OTPAlert alert = new OTPAlert();
            // Every dialog goes into otpAlerts so later steps can dismiss them all at once.
            fragment.otpAlerts.add(alert);

            alert.title = fragment.getString(R.string.enter_otp);
            alert.hint = fragment.getString(R.string.d_otp_title_hint_for_reg_no);

            alert.showOtpBlock(fragment.getFragmentManager(), LoginFragment.class.getName(), new LoginOtpAlertListener(fragment, alert));
        }
        fragment.activity.hideLoader();
    }

    @Override
    public void onError(String error) {
        if (LoginFragment.isActive) {
            fragment.activity.hideLoader();
            fragment.showErrorDialog(error);
        }
    }
}
