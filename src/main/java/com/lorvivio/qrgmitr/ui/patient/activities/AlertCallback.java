package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

// Dismisses the given dialog when the user confirms or cancels.
public final class AlertCallback implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertCallback(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Confirm and cancel both dismiss the dialog with identical arguments, so either button simply
     * closes it.
     */
    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
