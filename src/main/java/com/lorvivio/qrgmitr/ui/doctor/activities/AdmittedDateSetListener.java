/*
 * Writes the date picked in a date picker into the shared Calendar and shows it in the given
 * TextView, formatted by the activity's formatDate.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

public final class AdmittedDateSetListener implements DatePickerDialog.OnDateSetListener {

  public final DrAdmittedPatientActivity activity;
  public final Calendar calendar;
  public final TextView dateView;

  public AdmittedDateSetListener(
      DrAdmittedPatientActivity activity, Calendar calendar, TextView dateView) {
    this.activity = activity;
    this.calendar = calendar;
    this.dateView = dateView;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    // The Calendar is changed in place, so the caller holding the same instance sees the new date
    // too.
    calendar.set(Calendar.YEAR, year);
    // DatePicker gives a zero-based month, the same as Calendar.MONTH uses, so it is stored
    // unchanged.
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);

    int initialValue = DrAdmittedPatientActivity.INITIAL_VALUE;
    dateView.setText(activity.formatDate(calendar));
  }
}
