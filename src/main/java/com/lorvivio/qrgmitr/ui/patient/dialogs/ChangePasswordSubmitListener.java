/*
 * Checks the new and confirmed password fields of an OTPAlert on submit and passes the password to
 * the alert's messageListener only when every check passes. Otherwise it shows one Snackbar for
 * the first check that fails, in the order empty, too short, not strong, not matching.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;

public final class ChangePasswordSubmitListener implements View.OnClickListener {
    public final OTPAlert alert;

    public ChangePasswordSubmitListener(OTPAlert alert) {
        this.alert = alert;
    }

    public final void onClick(View view) {
        if (org.apache.commons.lang3.StringUtils.isEmpty(this.alert.et_enter_psw.getText().toString().trim())) {
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.enter_psw), Snackbar.LENGTH_LONG).show();
        } else if (this.alert.et_enter_psw.getText().toString().trim().length() < 8) {
            // Length is measured after trimming, so "  abc1234  " counts as 7 characters and is
            // rejected.
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.psw_min_length_alert), Snackbar.LENGTH_LONG).show();
        } else if (!com.google.android.gms.common.wrappers.PasswordHashHelpers.isStrongPassword(this.alert.et_enter_psw.getText().toString().trim())) {
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.not_a_strong_password), Snackbar.LENGTH_LONG).show();
        } else if (androidx.core.os.InlineHelpers.trimmedText(this.alert.et_enter_psw).equals(this.alert.et_confirm_psw.getText().toString().trim())) {
            this.alert.messageListener.onMessage(this.alert.et_enter_psw.getText().toString().trim());
        } else {
            Snackbar.make(this.alert.rootView.getRootView(), this.alert.getString(R.string.psw_not_mach), Snackbar.LENGTH_LONG).show();
        }
    }
}
