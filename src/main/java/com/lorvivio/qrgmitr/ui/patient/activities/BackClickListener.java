package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls onBackButtonClick. The debouncing base class ignores a click that follows another too
 * quickly.
 */
public final class BackClickListener extends DebouncingOnClickListener {
   public final AppointmentActivity activity;

   public BackClickListener(AppointmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.onBackButtonClick();
   }
}
