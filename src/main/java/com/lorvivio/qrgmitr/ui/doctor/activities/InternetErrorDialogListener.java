/*
 * Dismisses the MyAlertDialog passed to its constructor on either button, positive or negative.
 * DrDoctorProfileActivity uses it for the no-internet warning, which needs no further action.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class InternetErrorDialogListener
        implements MyAlertDialog.DialogCallback {
    public InternetErrorDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }

    public final MyAlertDialog dialog;
}
