/*
 * Relays each click that its debouncing base class lets through to
 * DrLandingActivity.onCallImgClick, which opens the phone dialer.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CallClickListener extends DebouncingOnClickListener {
    private final DrLandingActivity activity;
    CallClickListener(DrLandingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onCallImgClick();
    }
}
