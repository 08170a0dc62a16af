/*
 * Handles the reply to sign-up OTP verification. While the fragment is started, errors are shown
 * in a dialog. A successful reply sets isLoading, saves the returned client token and starts the
 * user-OTP registration request, which SignUpBackendCallback answers.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.RegisterUserOtpRequest;
import com.lorvivio.qrgmitr.backend.patient.SignUpOtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class SignUpSendOtpCallback implements SignUpOtpApi.OtpListener {

    public final SignUpFragment fragment;

    public SignUpSendOtpCallback(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }

    @Override
    public final void onError(String errorMessage) {
        SignUpFragment signUpFragment = this.fragment;
        if (signUpFragment.isStarted) {
            AppUtils.hideProgressDialog();
            SignUpFragment.showErrorDialog(signUpFragment, errorMessage);
        }
    }

    @Override
    public final void onSuccess(GetOtpPojo getOtpPojo) {
        // Progress is hidden here without checking isStarted; an unsuccessful reply does nothing
        // more.
        AppUtils.hideProgressDialog();
        if (getOtpPojo.getIsSuccessful()) {
            SignUpFragment signUpFragment = this.fragment;
            signUpFragment.isLoading = true;
            // The token is saved before the registration request is started.
            PreferenceUtils.putString("ClientToken", getOtpPojo.getClientToken());
            try {
                RegisterUserOtpRequest.registerUserOtp(signUpFragment.getContext(), new SignUpBackendCallback(signUpFragment));
            } catch (Exception unused) {
                // If starting the request throws, progress is hidden again only while the fragment
                // is started.
                if (signUpFragment.isStarted) {
                    AppUtils.hideProgressDialog();
                }
            }
        }
    }
}
