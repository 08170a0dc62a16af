/*
 * Forwards a tap on the appointment screen's right arrow to onClickRightArrow; the Butter Knife
 * debouncing base drops a tap arriving too soon after the previous one.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RightArrowClickListener extends DebouncingOnClickListener {
   public final AppointmentActivity activity;

   public RightArrowClickListener(AppointmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.onClickRightArrow();
   }
}
