/*
 * Handles the coupon screen's no-connection alert: the positive and negative buttons both just
 * dismiss the MyAlertDialog passed to the constructor, with no other action.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class CouponInternetAlertCallback implements MyAlertDialog.DialogCallback {
    public CouponInternetAlertCallback(MyAlertDialog dialog) {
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
