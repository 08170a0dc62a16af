/*
 * Resets the coupon state on a tap: it calls showGoToCoupon and sets amount to 0. Both mode values
 * run these same two steps.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

public final class PaymentResetClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentSummaryActivity activity;
    public PaymentResetClickListener(PaymentSummaryActivity activity, String voucherEditTextText, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:

                activity.showGoToCoupon();
                activity.amount = 0;
                break;

            default:

                activity.showGoToCoupon();
                activity.amount = 0;

        }
    }
}
