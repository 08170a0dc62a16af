/*
 * Dialog callback for the appointments list that, for either button, dismisses the dialog and
 * restarts the activity from its own intent, so the screen loads again.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class MyAppointmentDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAppointmentActivity activity;
    public final MyAlertDialog dialog;

    public MyAppointmentDialogListener(MyAppointmentActivity activity, MyAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        // The activity is finished and then launched again with the same intent, so the new
        // instance receives the same extras.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
