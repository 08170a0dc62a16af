/*
 * Forwards a tap on the im_cal view to AppointmentActivity.onClicktv_date_today; the debouncing
 * base ignores taps that follow one another too quickly.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CalendarClickListener extends DebouncingOnClickListener {
   public final AppointmentActivity activity;

   public CalendarClickListener(AppointmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.onClicktv_date_today();
   }
}
