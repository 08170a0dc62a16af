package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

/**
 * Writes the picked date into the activity's toCalendar and shows it in toDateEditText.
 */
public final class DischargeDateListener implements DatePickerDialog.OnDateSetListener {
   public final DrDischargesPlannedActivity activity;

   @Override
   public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      // The picker's month is 0-based like Calendar's, so it is stored unchanged.
      this.activity.toCalendar.set(Calendar.YEAR, year);
      this.activity.toCalendar.set(Calendar.MONTH, monthOfYear);
      this.activity.toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      this.activity.toDateEditText.setText(this.activity.formatDate(this.activity.toCalendar));
   }

   public DischargeDateListener(DrDischargesPlannedActivity activity) {
      this.activity = activity;
   }
}
