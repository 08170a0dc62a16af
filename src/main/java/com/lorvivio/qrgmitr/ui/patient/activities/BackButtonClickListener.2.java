package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps do not trigger back twice. Forwards to onBackButtonClick.
 */
public final class BackButtonClickListener extends DebouncingOnClickListener {
    public final SpecialityActivity activity;

    public BackButtonClickListener(SpecialityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackButtonClick();
    }
}
