/*
 * Forwards a receipt-button click to the activity's onViewReceiptClick; ButterKnife's
 * DebouncingOnClickListener base calls doClick and drops rapid repeat clicks.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewReceiptClickListener extends DebouncingOnClickListener {
    
    public final PaymentHistoryDetailActivity activity;
    
    public ViewReceiptClickListener(PaymentHistoryDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onViewReceiptClick();
    }
}
