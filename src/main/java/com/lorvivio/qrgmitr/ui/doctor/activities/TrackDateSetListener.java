/*
 * Writes a picked date into the Calendar supplied at construction and shows it in
 * DrTrackPatientActivity's toDateText through formatDate.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class TrackDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DrTrackPatientActivity activity;
    /**
     * This calendar object belongs to whoever passed it in, so the set calls below change it
     * directly for them too. Its time of day is left untouched.
     */
    public final Calendar calendar;

    public TrackDateSetListener(Calendar calendar, DrTrackPatientActivity drTrackPatientActivity) {
        this.calendar = calendar;
        this.activity = drTrackPatientActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int defaultIndex = DrTrackPatientActivity.defaultIndex;
        Calendar calendar = this.calendar;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        DrTrackPatientActivity drTrackPatientActivity = this.activity;
        drTrackPatientActivity.toDateText.setText(drTrackPatientActivity.formatDate(calendar));
    }
}
