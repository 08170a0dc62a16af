/*
 * Debounced click handler bound to the login screen's back control. Each accepted click runs
 * DrLoginFragment.onBackToLoginClick, which hides the keyboard and goes back.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DrBackClickListener extends DebouncingOnClickListener {
  public final DrLoginFragment fragment;

  public DrBackClickListener(DrLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onBackToLoginClick();
  }
}
