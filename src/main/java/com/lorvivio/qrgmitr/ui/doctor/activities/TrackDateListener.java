/*
 * Date-picker callback for the tracking screen. It writes the picked date into a Calendar passed
 * in at construction and shows it, formatted by the activity, in fromDateText. Only year, month
 * and day are set, so the Calendar's time of day and time zone are left as they were.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class TrackDateListener implements DatePickerDialog.OnDateSetListener {
   public final Calendar calendar;
   public final DrTrackPatientActivity activity;

   @Override
   public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      // Both the picker and Calendar use 0-based months.
      this.calendar.set(Calendar.YEAR, year);
      this.calendar.set(Calendar.MONTH, monthOfYear);
      this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      this.activity.fromDateText.setText(this.activity.formatDate(this.calendar));
   }

   public TrackDateListener(Calendar calendar, DrTrackPatientActivity activity) {
      this.calendar = calendar;
      this.activity = activity;
   }
}
