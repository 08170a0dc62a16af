/*
 * Dialog callback that dismisses its MyAlertDialog on either button; loadDoctorTimings uses it for
 * the dialog showing the timings request's error message.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class ServerErrorDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public ServerErrorDialogListener(MyAlertDialog dialog) {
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
