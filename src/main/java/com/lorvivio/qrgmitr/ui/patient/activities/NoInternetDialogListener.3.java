package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Confirm and cancel take the same path: both call dismiss() on the dialog.
 */
final class NoInternetDialogListener implements MyAlertDialog.DialogCallback {
    private final MyAlertDialog dialog;

    NoInternetDialogListener(MyAlertDialog dialog) {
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
