/*
 * Calls PaymentHistoryActivity.onBackButtonClick for each click that the debouncing base class
 * passes on to doClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PaymentHistoryBackClickListener extends DebouncingOnClickListener {
    public final PaymentHistoryActivity activity;

    public PaymentHistoryBackClickListener(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onBackButtonClick();
    }
}
