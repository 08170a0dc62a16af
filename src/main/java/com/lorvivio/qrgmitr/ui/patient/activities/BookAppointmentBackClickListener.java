/*
 * Forwards clicks on the booking screen's back image to onBackImageClick; the ButterKnife
 * debouncing base drops extra clicks that arrive before the first is handled.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BookAppointmentBackClickListener extends DebouncingOnClickListener {
    public final BookAppointmentActivity activity;
    public BookAppointmentBackClickListener(BookAppointmentActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View p0) {
        activity.onBackImageClick();
    }
}
