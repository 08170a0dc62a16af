/*
 * Sends each accepted click on the coupon screen's back view to onBackButtonClick; the debouncing
 * base class ignores rapid repeat clicks.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CouponBackClickListener extends DebouncingOnClickListener {
    public final CouponActivity activity;
    public CouponBackClickListener(CouponActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View p0) {
        activity.onBackButtonClick();
    }
}
