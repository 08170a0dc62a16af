/*
 * Writes a date picked in a date picker dialog into DrNReferToPatientActivity's toCalendar and
 * shows it in the toDate field using the activity's formatDate.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

public final class ReferDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DrNReferToPatientActivity activity;

    public ReferDateSetListener(DrNReferToPatientActivity drNReferToPatientActivity) {
        this.activity = drNReferToPatientActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DrNReferToPatientActivity drNReferToPatientActivity = this.activity;
        // Only year, month and day are set, so the calendar keeps its time of day. The month
        // arrives zero-based, which matches Calendar.MONTH.
        drNReferToPatientActivity.toCalendar.set(Calendar.YEAR, year);
        drNReferToPatientActivity.toCalendar.set(Calendar.MONTH, month);
        drNReferToPatientActivity.toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        drNReferToPatientActivity.toDate.setText(drNReferToPatientActivity.formatDate(drNReferToPatientActivity.toCalendar));
    }
}
