/*
 * Button callback for a MyAlertDialog raised from the appointment screen; the positive and the
 * negative button each do nothing but dismiss the dialog passed in.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class BookAppointmentDialogListener implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public BookAppointmentDialogListener(MyAlertDialog dialog) {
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
