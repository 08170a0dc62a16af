/*
 * Reacts to the login OTP dialog. An entered PIN is sent for verification with the stored mobile
 * number, and LoginPasswordCallback receives the result. Resend repeats the login status request,
 * and cancel closes only this dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginOtpAlertListener implements OTPAlert.OtpListener {
    public final LoginFragment fragment;
    public final OTPAlert alert;

    public LoginOtpAlertListener(LoginFragment fragment, OTPAlert alert) {
        this.fragment = fragment;
        this.alert = alert;
    }

    @Override
    public void onOtpEntered(String pin) {
        if (BaseActivity.isInternetConnected(fragment.getContext())) {
            fragment.activity.showLoader();
            try {
                OtpApi.verifyOtp(100,
                        fragment.getContext(), new LoginPasswordCallback(fragment), pin,
                        PreferenceUtils.getString("mobile_no", ""), "",
                        PreferenceUtils.getBoolean("OTPRequired"));
            } catch (Exception e) {
                // Only a request that throws before it is sent lands here. The loader and error
                // dialog are touched only while LoginFragment.isActive, so a closed login screen
                // gets no dialog.
                if (LoginFragment.isActive) {
                    fragment.activity.hideLoader();
                    fragment.showErrorDialog(fragment.getString(R.string.error_request_failed));
                }
            }
        } else
            fragment.showNoInternetDialog();
    }

    @Override
    public void onCancel() {
        alert.dismiss();
    }

    @Override
    public void onResend() {
        if (BaseActivity.isInternetConnected(fragment.getContext())) {
            fragment.activity.showLoader();
            // The loader stays up for the new request while the old dialog is dismissed.
            LoginFragment.requestLoginStatus(fragment);
            alert.dismiss();
        } else
            fragment.showNoInternetDialog();
    }
}
