/*
 * Calls OnlinePaymentActivity.goButtonClick for each click that the debouncing base class passes
 * on to doClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnlinePaymentGoClickListener extends DebouncingOnClickListener {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentGoClickListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.goButtonClick();
    }
}
