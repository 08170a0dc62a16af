/*
 * Writes a date chosen in a picker into a held Calendar and shows it in a text view using the
 * adapter's formatDate.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

public final class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Calendar calendar;
    public final TextView dateView;
    public final TrackPatientAdapter adapter;

    public DateSetCallback(Calendar calendar, TextView dateView, TrackPatientAdapter adapter, int kind) {
        // kind selects a branch in onDateSet. Both branches perform the same steps, so any value
        // behaves like 0.
        this.kind = kind;

        this.calendar = calendar;
        this.dateView = dateView;
        this.adapter = adapter;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        switch (kind) {
            case 0: {
                // Month arrives zero-based from the picker, which matches Calendar.MONTH, so it is
                // stored without adjustment. The time of day already in the calendar is kept.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                dateView.setText(adapter.formatDate(calendar));
                return;
            }
            default: {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                dateView.setText(adapter.formatDate(calendar));
                return;
            }
        }
    }
}
