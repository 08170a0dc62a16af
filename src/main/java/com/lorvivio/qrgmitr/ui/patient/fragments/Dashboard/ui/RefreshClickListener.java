/*
 * Forwards clicks on the dashboard refresh view to the fragment's onClickRefreshImage, using the
 * click debouncing of its ButterKnife base class.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class RefreshClickListener extends DebouncingOnClickListener {
    public final NewDashBoardFragment fragment;

    public RefreshClickListener(NewDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View source) {
        fragment.onClickRefreshImage();
    }
}
