/*
 * Debounced click handler for the dashboard's refresh image. Each accepted click calls the
 * fragment's onClickRefreshImage, and the debouncing base class drops quick repeat taps.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DrDashBoardRefreshListener extends DebouncingOnClickListener {
  public final DrDashBoardFragment fragment;

  public DrDashBoardRefreshListener(DrDashBoardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickRefreshImage();
  }
}
