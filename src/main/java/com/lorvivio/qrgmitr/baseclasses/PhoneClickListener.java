/*
 * Forwards clicks on the toolbar call icon to BaseActivity.onPhoneImageClick;
 * DebouncingOnClickListener drops repeat clicks arriving before it re-enables itself on the main
 * thread.
 */
package com.lorvivio.qrgmitr.baseclasses;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PhoneClickListener extends DebouncingOnClickListener {
    private final BaseActivity activity;

    @Override
    public final void doClick(View view) {
        this.activity.onPhoneImageClick();
    }

    public PhoneClickListener(BaseActivity activity) {
        this.activity = activity;
    }
}
