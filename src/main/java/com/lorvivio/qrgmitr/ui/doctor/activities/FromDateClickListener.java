/*
 * Forwards a debounced click on the from-date field to DrViewUploadDocActivity.onFromDateClick,
 * which opens the from-date picker; the view binding attaches it.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FromDateClickListener extends DebouncingOnClickListener {
    public final DrViewUploadDocActivity activity;

    public FromDateClickListener(DrViewUploadDocActivity activity) {
        this.activity = activity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onFromDateClick();
    }
}
