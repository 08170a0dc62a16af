/*
 * Debounced click listener that drops quick repeat taps and forwards picture taps to the
 * fragment's onProfileImageClick.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfileImageClickListener extends DebouncingOnClickListener {
    public final NewMyProfileFragment val$fragment;

    public ProfileImageClickListener(NewMyProfileFragment fragment) {
        this.val$fragment = fragment;
    }

    @Override
    public final void doClick(View p0) {
        this.val$fragment.onProfileImageClick();
    }
}
