/*
 * Forwards a tap on the terms and conditions text to clickOnTermsAndConditionText; the debouncing
 * base ignores taps that follow the previous one too closely.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TermsClickListener extends DebouncingOnClickListener {
   public final AppointmentActivity activity;

   public TermsClickListener(AppointmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.clickOnTermsAndConditionText();
   }
}
