package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back image clicks. Being debounced, a quick double tap triggers back only once.
 */
public final class BackClickListener extends DebouncingOnClickListener {
    
    public final PaymentHistoryDetailActivity activity;
    
    public BackClickListener(PaymentHistoryDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onBackImageClick();
    }
}
