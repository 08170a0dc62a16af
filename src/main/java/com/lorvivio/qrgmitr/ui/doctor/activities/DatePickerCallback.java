/*
 * Receives the date chosen in a DatePickerDialog and writes it into the screen that opened the
 * picker, chosen by mode: 0 for DrDischargesPlannedActivity, 1 for DrNReferToPatientActivity, 2
 * for DrViewUploadDocActivity, and any other value for DashboardFragment. Each branch sets year,
 * month and day on that screen's calendar, then shows it through the screen's own formatDate in
 * its text field, so the calendar is updated before the text. Mode and target are fixed in the
 * constructor and must match, or the cast fails with a ClassCastException.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.DashboardFragment;

import java.util.Calendar;

public final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    /**
     * Held as Object because the four modes target unrelated types, and each case casts it.
     */
    public final Object target;

    public DatePickerCallback(int listenerMode, Object listenerTarget) {
        this.mode = listenerMode;
        this.target = listenerTarget;
    }

    /**
     * monthOfYear is 0-based, as is Calendar.MONTH, so it is stored without adjustment.
     */
    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        int currentMode = this.mode;
        Object currentTarget = this.target;
        switch (currentMode) {
            case 0:
                DrDischargesPlannedActivity drDischargesPlannedActivity = (DrDischargesPlannedActivity) currentTarget;
                Calendar calendar = drDischargesPlannedActivity.fromCalendar;
                // With a null fromCalendar, each set is skipped and the text field is cleared to
                // null instead of failing.
                if (calendar != null) {
                    calendar.set(Calendar.YEAR, year);
                }
                Calendar calendarForMonth = drDischargesPlannedActivity.fromCalendar;
                if (calendarForMonth != null) {
                    calendarForMonth.set(Calendar.MONTH, monthOfYear);
                }
                Calendar calendarForDay = drDischargesPlannedActivity.fromCalendar;
                if (calendarForDay != null) {
                    calendarForDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                }
                TextView textView = drDischargesPlannedActivity.fromDateEditText;
                Calendar calendarForText = drDischargesPlannedActivity.fromCalendar;
                textView.setText(calendarForText != null ? drDischargesPlannedActivity.formatDate(calendarForText) : null);
                break;
            case 1:
                // Refer-to-patient screen. fromCalendar is not null-checked here.
                DrNReferToPatientActivity drNReferToPatientActivity = (DrNReferToPatientActivity) currentTarget;
                drNReferToPatientActivity.fromCalendar.set(Calendar.YEAR, year);
                drNReferToPatientActivity.fromCalendar.set(Calendar.MONTH, monthOfYear);
                drNReferToPatientActivity.fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                drNReferToPatientActivity.fromDate.setText(drNReferToPatientActivity.formatDate(drNReferToPatientActivity.fromCalendar));
                break;
            case 2:
                DrViewUploadDocActivity drViewUploadDocActivity = (DrViewUploadDocActivity) currentTarget;
                drViewUploadDocActivity.fromCalendar.set(Calendar.YEAR, year);
                drViewUploadDocActivity.fromCalendar.set(Calendar.MONTH, monthOfYear);
                drViewUploadDocActivity.fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                drViewUploadDocActivity.et_from_date.setText(drViewUploadDocActivity.formatDate(drViewUploadDocActivity.fromCalendar));
                // Unless the end date is fixed, it follows the start date by a week
                if (!drViewUploadDocActivity.dateFlag) {
                    // Cloned so that adding the week does not move fromCalendar itself. add rolls
                    // over month ends, so picking day 28 of a 30-day month shows day 5 of the next
                    // month.
                    Calendar weekLater = (Calendar) drViewUploadDocActivity.fromCalendar.clone();
                    weekLater.add(Calendar.DAY_OF_MONTH, 7);
                    String strFormatDate = drViewUploadDocActivity.formatDate(weekLater);
                    drViewUploadDocActivity.et_to_date.setText(strFormatDate);
                    break;
                }
                break;
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) currentTarget;
                dashboardFragment.minDate.set(Calendar.YEAR, year);
                dashboardFragment.minDate.set(Calendar.MONTH, monthOfYear);
                dashboardFragment.minDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dashboardFragment.fromDateInput.setText(dashboardFragment.formatDate(dashboardFragment.minDate));
                // When manualUhidEntry is false, picking a date is enough to enable
                // viewDetailsButton; otherwise the button's state is left as it was.
                if (!dashboardFragment.manualUhidEntry) {
                    dashboardFragment.viewDetailsButton.setEnabled(true);
                    break;
                }
                break;
        }
    }
}
