/*
 * Date-picker callback for the admitted-patient screen. It copies the chosen year, month and day
 * into the activity's fromCalendar, then shows that calendar, formatted by the activity, in
 * fromDateEdit.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

public final class AdmittedDateListener implements DatePickerDialog.OnDateSetListener {
   public final DrAdmittedPatientActivity activity;

   @Override
   public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      // The 0-based picker month is stored unchanged.
      this.activity.fromCalendar.set(Calendar.YEAR, year);
      this.activity.fromCalendar.set(Calendar.MONTH, monthOfYear);
      this.activity.fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      // The text is written only after all three fields are set, so the field shows exactly the
      // date now held in fromCalendar.
      this.activity.fromDateEdit.setText(this.activity.formatDate(this.activity.fromCalendar));
   }

   public AdmittedDateListener(DrAdmittedPatientActivity activity) {
      this.activity = activity;
   }
}
