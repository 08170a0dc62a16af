/*
 * Dialog callback that only dismisses the MyAlertDialog it was built with, so both the positive
 * and the negative button just close the dialog and do nothing else.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertRetryListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertRetryListener(MyAlertDialog myAlertDialog) {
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
