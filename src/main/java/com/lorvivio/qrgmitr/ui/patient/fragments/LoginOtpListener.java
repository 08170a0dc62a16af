/*
 * Handles the register-user reply on the login screen, acting only while LoginFragment's static
 * isActive flag is set. On success it creates an OTP alert with the password success message and
 * records it in the fragment's otpAlerts list. It shows that alert with a PostSplashOtpListener
 * built from this callback, then hides the loader. An error hides the loader and shows the message
 * in an error dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class LoginOtpListener implements RegisterUserApi.RegisterUserCallback {
    public final LoginFragment loginFragment;

    public LoginOtpListener(LoginFragment fragment) {
        this.loginFragment = fragment;
    }

    @Override
    public void onSuccess() {
        if (LoginFragment.isActive) {
            OTPAlert otpAlert = new OTPAlert();
            loginFragment.otpAlerts.add(otpAlert);
            otpAlert.successMessage = loginFragment.getString(R.string.psw_success_message);
            otpAlert.showSuccess(loginFragment.getFragmentManager(), LoginFragment.class.getName(), new PostSplashOtpListener(this));
            loginFragment.activity.hideLoader();
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (LoginFragment.isActive) {
            loginFragment.activity.hideLoader();
            loginFragment.showErrorDialog(errorMessage);
        }
    }
}
