/*
 * Handles the sign-up OTP request for SignUpFragment, acting only while the fragment is started.
 * An error shows a dialog. A success with data saves the mobile number and OTP code. It then
 * either enters the password step with a resend countdown or, when the "OTPRequired" preference is
 * false, calls sendOtpAndNavigate with a fixed value.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class SignUpOtpCallback implements OtpApi.OtpCallback {

    public final SignUpFragment fragment;

    public SignUpOtpCallback(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }

    @Override
    public final void onError(String errorMessage) {
        SignUpFragment signUpFragment = this.fragment;
        if (signUpFragment.isStarted) {
            SignUpFragment.showErrorDialog(signUpFragment, errorMessage);
            AppUtils.hideProgressDialog();
        }
    }

    @Override
    public final void onSuccess(GetOtpPojo getOtpPojo) {
        SignUpFragment signUpFragment = this.fragment;
        if (signUpFragment.isStarted) {
            // Empty data skips all saving and navigation, but the progress dialog is still hidden
            // below.
            if (getOtpPojo.getData().size() > 0) {
                PreferenceUtils.putString("mobile_no", signUpFragment.mMobileNo.getText().toString().trim());
                PreferenceUtils.putString("otp_code", getOtpPojo.getData().get(0).getOTPCode());
                if (PreferenceUtils.getBoolean("OTPRequired")) {
                    signUpFragment.isPasswordMode = true;
                    signUpFragment.isPasswordScreen = true;
                    SignUpFragment.startResendCountdown(signUpFragment);
                } else {
                    signUpFragment.sendOtpAndNavigate("1234");
                }
            }
            AppUtils.hideProgressDialog();
        }
    }
}
