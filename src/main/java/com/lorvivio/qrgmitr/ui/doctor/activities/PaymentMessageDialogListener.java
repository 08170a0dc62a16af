/*
 * Dismisses the MyAlertDialog given at construction on either the positive or the negative button.
 * DrDoctorProfileActivity uses it for request error messages, so no retry or other follow-up
 * happens.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class PaymentMessageDialogListener
        implements MyAlertDialog.DialogCallback {
    public PaymentMessageDialogListener(MyAlertDialog dialog) {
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
