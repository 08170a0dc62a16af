/*
 * Debounced click handler for the login button. Each accepted click runs
 * DrLoginFragment.onLoginClick, and the debouncing base class drops quick repeat taps.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DrLoginClickListener extends DebouncingOnClickListener {
  public final DrLoginFragment fragment;

  public DrLoginClickListener(DrLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onLoginClick();
  }
}
