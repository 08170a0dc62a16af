package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Closes the dialog the same way for both buttons, with no other action.
 */
public final class ErrorDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public ErrorDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveClick() {
        dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
    }
}
