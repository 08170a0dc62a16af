/*
 * Callback for the change-password message dialog; either button only dismisses it.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class ChangePasswordDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    /**
     * Keeps the dialog so that both buttons can dismiss the one they belong to.
     */
    public ChangePasswordDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
