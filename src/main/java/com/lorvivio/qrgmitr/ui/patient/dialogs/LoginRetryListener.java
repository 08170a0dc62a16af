/*
 * Click handler that dismisses the otpRequester held by the alert's dialogListener. The cast
 * requires that listener to be a LoginFragment.DialogCallback.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;

/**
 * Closes the forget-password alert (its cross icon).
 */
public final class LoginRetryListener implements View.OnClickListener {
    public final OTPAlert alert;

    public LoginRetryListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        ((LoginFragment.DialogCallback) this.alert.dialogListener).otpRequester.dismiss();
    }
}
