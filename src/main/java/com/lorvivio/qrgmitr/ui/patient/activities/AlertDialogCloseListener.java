/*
 * Callback for a MyAlertDialog that only closes the dialog, whichever of its two buttons is
 * pressed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertDialogCloseListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    /**
     * Keeps the dialog this callback is shown with, so that either button can dismiss it.
     */
    public AlertDialogCloseListener(MyAlertDialog dialog) {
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
