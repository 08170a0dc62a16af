/*
 * Takes the password entered in the OTPAlert during sign-up and registers the user with it. When
 * offline, it shows the no-internet dialog and stops. Otherwise it shows progress and calls
 * RegisterUserApi, whose result goes to SignUpPasswordCallback. Cancelling only dismisses the
 * alert.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class SignUpOtpAlertListener implements OTPAlert.MessageListener {

    public final SignUpFragment fragment;

    public final OTPAlert alert;

    public SignUpOtpAlertListener(SignUpFragment signUpFragment, OTPAlert oTPAlert) {
        this.fragment = signUpFragment;
        this.alert = oTPAlert;
    }

    @Override
    public final void onMessage(String password) {
        SignUpFragment signUpFragment = this.fragment;
        if (!AppUtils.isNetworkAvailable(signUpFragment.getContext())) {
            int offlineDefaultValue = SignUpFragment.DEFAULT_VALUE;
            signUpFragment.showNoInternetDialog();
            return;
        }
        AppUtils.showProgressDialog(signUpFragment.getContext());
        int defaultValue = SignUpFragment.DEFAULT_VALUE;
        try {
            // The OTP code comes from the "otp_code" preference stored by SignUpOtpCallback, with
            // an empty string when it is absent. If the call throws, progress is hidden only while
            // the fragment is started.
            RegisterUserApi.registerUser(signUpFragment.getContext(), "NP", password, PreferenceUtils.getString("otp_code", ""), new SignUpPasswordCallback(signUpFragment));
        } catch (Exception unused) {
            if (signUpFragment.isStarted) {
                AppUtils.hideProgressDialog();
            }
        }
    }

    @Override
    public final void onCancel() {
        this.alert.dismiss();
    }
}
