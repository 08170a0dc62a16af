package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards toolbar back taps: on the appointment screen to onBackButtonClick, on the notification
 * screen to onBackClick and on the payment history detail to onBackImageClick. The debouncing base
 * class ignores a click that follows another too quickly.
 */
public final class BackClickListener extends DebouncingOnClickListener {
   public final AppointmentActivity activity;
   public final NotificationActivity notificationActivity;
   public final PaymentHistoryDetailActivity paymentHistoryDetailActivity;

   public BackClickListener(AppointmentActivity activity) {
      this.activity = activity;
      this.notificationActivity = null;
      this.paymentHistoryDetailActivity = null;
   }

   public BackClickListener(NotificationActivity activity) {
      this.activity = null;
      this.notificationActivity = activity;
      this.paymentHistoryDetailActivity = null;
   }

   public BackClickListener(PaymentHistoryDetailActivity activity) {
      this.activity = null;
      this.notificationActivity = null;
      this.paymentHistoryDetailActivity = activity;
   }

   @Override
   public final void doClick(View view) {
      if (notificationActivity != null) {
         notificationActivity.onBackClick();
      } else if (paymentHistoryDetailActivity != null) {
         paymentHistoryDetailActivity.onBackImageClick();
      } else {
         this.activity.onBackButtonClick();
      }
   }
}
