/*
 * Message-dialog callback for PhcPaymentSummaryActivity in which both buttons dismiss the dialog
 * and then finish the summary through finishWithResult with false, so either choice ends the
 * screen the same way.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class PhcPaymentRetryDialogCallback implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;
    public final PhcPaymentSummaryActivity activity;

    public PhcPaymentRetryDialogCallback(MyAlertDialog dialog, PhcPaymentSummaryActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onPositiveClick() {
        dialog.dismiss();
        activity.finishWithResult(activity, false);
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
        activity.finishWithResult(activity, false);
    }
}
