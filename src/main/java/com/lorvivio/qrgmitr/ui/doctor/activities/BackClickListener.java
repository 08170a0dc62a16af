package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the toolbar back icon: on the doctor profile to onFinish, which
 * closes the activity, and on the landing screen to onBackClick.
 */
public final class BackClickListener
        extends DebouncingOnClickListener {
    public BackClickListener(DrDoctorProfileActivity activity) {
        this.activity = activity;
        this.landingActivity = null;
    }

    BackClickListener(DrLandingActivity activity) {
        this.activity = null;
        this.landingActivity = activity;
    }

    @Override
    public final void doClick(View param1View) {
        if (this.landingActivity != null) {
            this.landingActivity.onBackClick();
            return;
        }
        this.activity.onFinish();
    }

    public final DrDoctorProfileActivity activity;
    private final DrLandingActivity landingActivity;
}
