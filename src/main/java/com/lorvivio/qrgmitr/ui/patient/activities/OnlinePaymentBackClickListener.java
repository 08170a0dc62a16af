/*
 * Calls OnlinePaymentActivity.onBackButtonClick for each click that the debouncing base class lets
 * through to doClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnlinePaymentBackClickListener extends DebouncingOnClickListener {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentBackClickListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onBackButtonClick();
    }
}
