/*
 * Debounced click listener for the doctor photo: each accepted click calls onDoctorImageClick on
 * the DrDoctorProfileActivity given at construction, which opens the photo or shows a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DoctorImageClickListener
        extends DebouncingOnClickListener {
    public DoctorImageClickListener(DrDoctorProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View param1View) {
        this.activity.onDoctorImageClick();
    }

    public final DrDoctorProfileActivity activity;
}
