/*
 * Handles the registration result for SignUpFragment while it is started. An error shows a dialog.
 * A success shows an OTPAlert success message titled with the app name, and
 * PasswordSuccessDialogListener handles its close or submit. Progress is hidden in both cases.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SignUpPasswordCallback implements RegisterUserApi.RegisterUserCallback {

    public final SignUpFragment fragment;

    public SignUpPasswordCallback(SignUpFragment signUpFragment) {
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
    public final void onSuccess() {
        SignUpFragment signUpFragment = this.fragment;
        if (signUpFragment.isStarted) {
            OTPAlert oTPAlert = new OTPAlert();
            oTPAlert.title = signUpFragment.getString(R.string.app_name);
            // The alert is added to otpAlerts before it is shown, so PasswordSuccessDialogListener
            // can dismiss it together with any earlier alerts.
            signUpFragment.otpAlerts.add(oTPAlert);
            oTPAlert.successMessage = signUpFragment.getString(R.string.password_success_message);
            oTPAlert.showSuccess(signUpFragment.getFragmentManager(), SignUpFragment.class.getName(), new PasswordSuccessDialogListener(this));
            AppUtils.hideProgressDialog();
        }
    }
}
