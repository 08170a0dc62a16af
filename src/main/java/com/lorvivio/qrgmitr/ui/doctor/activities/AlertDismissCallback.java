/*
 * Callback for a MyAlertDialog that dismisses the dialog it was built with when either the
 * positive or the negative button is pressed, and does nothing else.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertDismissCallback implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDismissCallback(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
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
