package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Alert callback for the appointment details screen. Both buttons make the same dismiss()
 * call and then finish the activity.
 */
public final class AppointmentDetailsAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAppointmentDetailActivity appointmentActivity;
    public final MyAlertDialog alertDialog;

    public AppointmentDetailsAlertListener(MyAppointmentDetailActivity appointmentActivity, MyAlertDialog alertDialog) {
        this.appointmentActivity = appointmentActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onPositiveClick() {
        alertDialog.dismiss();
        appointmentActivity.finish();
    }

    @Override
    public void onNegativeClick() {
        alertDialog.dismiss();
        appointmentActivity.finish();
    }
}
