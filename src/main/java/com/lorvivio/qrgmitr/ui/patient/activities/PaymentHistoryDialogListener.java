package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons of the no-internet dialog make the same dialog.dismiss() call. No retry is
 * offered.
 */
public final class PaymentHistoryDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public PaymentHistoryDialogListener(MyAlertDialog dialog) {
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
}
