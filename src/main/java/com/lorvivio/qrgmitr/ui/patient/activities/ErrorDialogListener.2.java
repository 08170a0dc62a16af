package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Confirm and cancel behave the same, each calling B(false, false) on the dialog.
 */
final class ErrorDialogListener implements MyAlertDialog.DialogCallback {
    private final MyAlertDialog dialog;

    ErrorDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        this.dialog.B(false, false);
    }

    @Override
    public void onNegativeClick() {
        this.dialog.B(false, false);
    }
}
