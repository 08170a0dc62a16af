package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick second tap is dropped before onBackClick can run twice.
 */
public final class BackClickListener extends DebouncingOnClickListener {
    public final NotificationActivity activity;

    public BackClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        activity.onBackClick();
    }
}
