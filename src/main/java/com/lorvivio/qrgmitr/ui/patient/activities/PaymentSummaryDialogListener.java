/*
 * Ends the payment screen from an alert dialog: either button dismisses the dialog first and then
 * calls finishWithResult with false, so the activity gets the same result whichever button is
 * pressed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class PaymentSummaryDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;
    public final PaymentSummaryActivity paymentActivity;

    public PaymentSummaryDialogListener(MyAlertDialog dialog, PaymentSummaryActivity activity) {
        this.dialog = dialog;
        this.paymentActivity = activity;
    }

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
        PaymentSummaryActivity.finishWithResult(this.paymentActivity, false);
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
        PaymentSummaryActivity.finishWithResult(this.paymentActivity, false);
    }
}
