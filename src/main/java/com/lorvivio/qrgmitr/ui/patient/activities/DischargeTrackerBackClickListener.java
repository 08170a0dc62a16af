/*
 * Passes accepted clicks on the discharge tracker's back image to onBackButtonClick; the
 * ButterKnife debouncing base ignores repeat clicks arriving in quick succession.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DischargeTrackerBackClickListener extends DebouncingOnClickListener {
    public final DischargeTrackerActivity activity;
    public DischargeTrackerBackClickListener(DischargeTrackerActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View p0) {
        activity.onBackButtonClick();
    }
}
