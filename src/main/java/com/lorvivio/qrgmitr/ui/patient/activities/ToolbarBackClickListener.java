/*
 * Debounced click handler set by MyAppointmentActivity_ViewBinding on the toolbar back image; it
 * calls onBackButtonClick, so the back-navigation rules stay in the activity.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToolbarBackClickListener extends DebouncingOnClickListener {
  private final MyAppointmentActivity target;

  public ToolbarBackClickListener(MyAppointmentActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onBackButtonClick();
  }
}
