package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards a toolbar back tap to onBackClick.
 */
final class BackClickListener extends DebouncingOnClickListener {
    private final DrLandingActivity activity;
    BackClickListener(DrLandingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
