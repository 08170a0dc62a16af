/*
 * Calls OnlinePaymentActivity.onSubmit for each click that the debouncing base class passes on to
 * doClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnlinePaymentSubmitClickListener extends DebouncingOnClickListener {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentSubmitClickListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onSubmit();
    }
}
