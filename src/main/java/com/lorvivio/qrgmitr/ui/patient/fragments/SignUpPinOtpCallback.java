/*
 * Handles the reply to the sign-up OTP request by writing its result into SignUpFragment's fields;
 * an error reaches a dialog only while fragment.isStarted is true.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.SignUpOtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;

public final class SignUpPinOtpCallback implements SignUpOtpApi.OtpListener {
    public final SignUpFragment fragment;

    public SignUpPinOtpCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetOtpPojo otpResponse) {
        // Null or empty data shows a toast and changes no fragment state; only the first entry is
        // ever read.
        if (otpResponse.getData() != null && !otpResponse.getData().isEmpty()) {
            // A set isOtpRequested flag is only cleared here, with no screen change or countdown.
            if (!fragment.isOtpRequested) {
                otpResponse.getData().get(0).getOTPCode();

                fragment.mobileNumber = otpResponse.getData().get(0).getOTPCode();
                fragment.isPinScreen = true;
                SignUpFragment.startResendCountdown(fragment);
            } else {
                fragment.isOtpRequested = false;
            }
        } else {
            Toast.makeText(fragment.getContext(), "OTP data is empty.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        if (fragment.isStarted) {
            SignUpFragment.showErrorDialog(fragment, error);
        }
    }
}
