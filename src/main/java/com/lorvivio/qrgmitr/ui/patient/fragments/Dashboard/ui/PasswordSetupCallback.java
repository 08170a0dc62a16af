/*
 * Receives the result of the RegisterUserApi call that SetPasswordClickListener makes. An error
 * shows the message through NewMyProfileFragment.showMessageDialog. Success shows an OTPAlert with
 * the password-setup message, and PasswordOtpListener handles its buttons. The loader is hidden on
 * both paths whether or not the fragment is active.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class PasswordSetupCallback implements RegisterUserApi.RegisterUserCallback {
    public final NewMyProfileFragment fragment;

    public PasswordSetupCallback(NewMyProfileFragment newMyProfileFragment) {
        this.fragment = newMyProfileFragment;
    }

    @Override
    public void onError(String errorMessage) {
        if (this.fragment.isActive) {
            NewMyProfileFragment.showMessageDialog(this.fragment, errorMessage);
        }
        AppUtils.hideLoader();
    }

    @Override
    public void onSuccess() {
        if (this.fragment.isActive) {
            OTPAlert alert = new OTPAlert();
            alert.title = this.fragment.getString(R.string.app_name);
            // The alert is added to dialogs before it is shown, so PasswordOtpListener can dismiss
            // it along with any others in the list.
            this.fragment.dialogs.add(alert);
            alert.successMessage = this.fragment.getString(R.string.password_setup);
            alert.showSuccess(this.fragment.getFragmentManager(), NewMyProfileFragment.class.getName(), new PasswordOtpListener(this));
        }
        AppUtils.hideLoader();
    }
}
