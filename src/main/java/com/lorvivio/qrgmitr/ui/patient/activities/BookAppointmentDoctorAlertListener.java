/*
 * Used for the error alert of BookAppointmentDoctorCallback; pressing either button only dismisses
 * that MyAlertDialog and changes nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class BookAppointmentDoctorAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public BookAppointmentDoctorAlertListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
    }

    @Override
    public final void onPositiveClick() {
        dialog.dismiss();
    }
}
