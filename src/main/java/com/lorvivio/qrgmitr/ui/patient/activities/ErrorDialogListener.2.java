package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Confirm and cancel behave the same, each calling dismiss() on the dialog.
 */
final class ErrorDialogListener implements MyAlertDialog.DialogCallback {
    private final MyAlertDialog dialog;

    ErrorDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        this.dialog.dismiss();
    }
}
