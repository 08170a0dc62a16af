/*
 * Forwards a debounced click on the to-date field to DrViewUploadDocActivity.onToDateClick, which
 * opens the to-date picker; the view binding attaches it.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToDateClickListener extends DebouncingOnClickListener {
    public final DrViewUploadDocActivity activity;

    public ToDateClickListener(DrViewUploadDocActivity activity) {
        this.activity = activity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onToDateClick();
    }
}
