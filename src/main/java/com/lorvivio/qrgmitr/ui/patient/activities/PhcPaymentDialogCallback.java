/*
 * Message-dialog callback on PhcPaymentSummaryActivity; what its positive button does is fixed
 * when it is built, by openAppointments.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * The close icon only closes the dialog. The button opens the appointments list or finishes the
 * screen with a false result.
 */
public final class PhcPaymentDialogCallback implements MyAlertDialog.DialogCallback {

    public final boolean openAppointments;
    public final PhcPaymentSummaryActivity activity;
    public final MyAlertDialog dialog;

    public PhcPaymentDialogCallback(PhcPaymentSummaryActivity activity, MyAlertDialog dialog, boolean shouldOpenAppointments) {
        this.openAppointments = shouldOpenAppointments;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
        this.dialog.dismiss();
    }

    @Override
    public final void onPositiveClick() {
        // With openAppointments set, MyAppointmentActivity starts with IsFromPhcPayment true and
        // the dialog closes, leaving the summary open underneath; otherwise the summary finishes
        // with a false result and the dialog is not dismissed here.
        if (openAppointments) {
            Intent intent = new Intent(activity, MyAppointmentActivity.class);
            intent.putExtra("IsFromPhcPayment", true);
            activity.startActivity(intent);
            dialog.dismiss();
        } else {
            activity.finishWithResult(activity, false);
        }
    }
}
