package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both outcomes call dismiss(), so cancel and confirm behave the same.
 */
public final class AlertDismissCallback implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDismissCallback(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }
}
