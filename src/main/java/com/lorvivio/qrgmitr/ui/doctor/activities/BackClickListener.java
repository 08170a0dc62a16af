package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the toolbar back icon to onFinish, which closes the activity.
 */
public final class BackClickListener
        extends DebouncingOnClickListener {
    public BackClickListener(DrDoctorProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View param1View) {
        this.activity.onFinish();
    }

    public final DrDoctorProfileActivity activity;
}
