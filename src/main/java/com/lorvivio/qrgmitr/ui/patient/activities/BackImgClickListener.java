/*
 * Debounced click handler installed by MyAppointmentDetailActivity_ViewBinding on the toolbar back
 * image; each accepted click calls MyAppointmentDetailActivity.onBackImgClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackImgClickListener extends DebouncingOnClickListener {
  private final MyAppointmentDetailActivity target;

  public BackImgClickListener(MyAppointmentDetailActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onBackImgClick();
  }
}
