/*
 * Relays a debounced click from the feedback toolbar back image to
 * FeedBackActivity.onBackButtonClick; repeat taps that arrive while an earlier click is still
 * being handled are dropped.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedBackActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final FeedBackActivity activity;
    public FeedBackActivity_ViewBinding$BackClickListener(FeedBackActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onBackButtonClick();
    }
}
