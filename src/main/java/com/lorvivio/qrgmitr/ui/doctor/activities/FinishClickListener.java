/*
 * Forwards a debounced click on the toolbar back image to DrViewUploadDocActivity.onFinish, which
 * closes the activity; the view binding sets it up.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FinishClickListener extends DebouncingOnClickListener {
    public final DrViewUploadDocActivity activity;

    public FinishClickListener(DrViewUploadDocActivity activity) {
        this.activity = activity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onFinish();
    }
}
