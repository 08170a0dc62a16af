/*
 * Answers SignUpFragment's alert dialog. Either button dismisses it. The positive button also
 * clears the mobile number and unchecks the terms box, so the user starts that entry over.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class SignUpAlertDialogListener implements MyAlertDialog.DialogCallback {

    public final SignUpFragment fragment;

    public final MyAlertDialog dialog;

    public SignUpAlertDialogListener(SignUpFragment signUpFragment, MyAlertDialog dialog) {
        this.fragment = signUpFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
        SignUpFragment signUpFragment = this.fragment;
        signUpFragment.mMobileNo.getText().clear();
        signUpFragment.mTermsCheckBox.setChecked(false);
    }
}
