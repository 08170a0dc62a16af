/*
 * Handles the coupon screen's payment error alert: either button only dismisses the MyAlertDialog
 * given at construction, and the activity is left unchanged.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class CouponPaymentAlertCallback implements MyAlertDialog.DialogCallback {
    public CouponPaymentAlertCallback(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    public final MyAlertDialog dialog;

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }
}
