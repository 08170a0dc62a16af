/*
 * Dialog callback that dismisses its MyAlertDialog on either button;
 * MyAppointmentActivity.showMessageDialog attaches it so titled error and message dialogs simply
 * close on tap.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AppointmentHistoryDialogDismissListener implements MyAlertDialog.DialogCallback {

    private final MyAlertDialog dialog;

    public AppointmentHistoryDialogDismissListener(MyAlertDialog dialog) {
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
