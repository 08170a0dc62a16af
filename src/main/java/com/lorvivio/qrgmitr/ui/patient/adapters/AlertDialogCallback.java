/*
 * Implements the dialog callback so that the negative and the positive button both just dismiss
 * the dialog it was built with, and take no other action.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertDialogCallback implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDialogCallback(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }
}
