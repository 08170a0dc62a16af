/*
 * Callback for a MyAlertDialog that dismisses the dialog on either button and does nothing else.
 * DrDashBoardFragment uses it for its plain no-internet dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDismissListener(MyAlertDialog paramMyAlertDialog) {
        this.dialog = paramMyAlertDialog;
    }

    @Override
    public void onNegativeClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }
}
