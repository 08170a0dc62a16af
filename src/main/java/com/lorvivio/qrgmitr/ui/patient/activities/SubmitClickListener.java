/*
 * Forwards a submit button tap to AppointmentActivity.onSubmit; the debouncing base drops a second
 * tap arriving too soon, so a quick double tap submits once.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
   public final AppointmentActivity activity;

   public SubmitClickListener(AppointmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.onSubmit();
   }
}
