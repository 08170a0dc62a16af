/*
 * Connects the patient-selection dialog to the login fragment. Submitting only dismisses the
 * dialog. Closing it logs in with the patient id stored under "selected_uhid", or keeps the dialog
 * open and shows a reminder when no id is stored.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginUhidSelectionListener implements UhidSelectionDialog.UhidSelectionListener {

    public final LoginFragment loginFragment;
    public final UhidSelectionDialog dialog;

    public LoginUhidSelectionListener(LoginFragment loginFragment, UhidSelectionDialog uhidSelectionDialog) {
        this.loginFragment = loginFragment;
        this.dialog = uhidSelectionDialog;
    }

    @Override
    public final void onSubmit() {
        this.dialog.dismiss();
    }

    @Override
    public final void onClose() {
        // A missing key reads as the empty default and takes the reminder path.
        if (PreferenceUtils.getString("selected_uhid", "").length() > 0) {
            PreferenceUtils.putBoolean("uhid_selection_bypassed", false);
            // The dialog is handed to loginWithUhid rather than dismissed here.
            this.loginFragment.loginWithUhid(PreferenceUtils.getString("selected_uhid", ""), this.dialog);
            return;
        }
        Snackbar.make(this.dialog.ll_parent.getRootView(), R.string.plz_select_patient, Snackbar.LENGTH_LONG).show();
    }
}
