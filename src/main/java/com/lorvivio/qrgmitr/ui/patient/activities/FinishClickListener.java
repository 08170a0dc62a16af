/*
 * Back-button handler for the terms screen that calls onFinish; the debouncing base class drops
 * rapid repeat clicks before doClick runs.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FinishClickListener extends DebouncingOnClickListener {
    public final TermsAndConditionActivity activity;

    public FinishClickListener(TermsAndConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFinish();
    }
}
