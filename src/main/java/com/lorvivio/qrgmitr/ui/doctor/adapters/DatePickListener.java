/*
 * Receives the date chosen in a DatePickerDialog and writes it into the shared Calendar. It then
 * asks the owning AppointmentHistoryAdapter to format that calendar and puts the resulting text in
 * the target TextView.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

public final class DatePickListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final TextView dateView;
    public final AppointmentHistoryAdapter owner;

    public DatePickListener(AppointmentHistoryAdapter appointmentHistoryAdapter, Calendar calendar, TextView textView) {
        this.owner = appointmentHistoryAdapter;
        this.calendar = calendar;
        this.dateView = textView;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        final AppointmentHistoryAdapter owner = this.owner;
        final Calendar calendar = this.calendar;
        final TextView dateView = this.dateView;
        // getClass throws NullPointerException when owner is null, and it does so before the
        // calendar is changed.
        owner.getClass();
        calendar.set(Calendar.YEAR, year);
        // The month arrives zero-based from the dialog, which is the same range Calendar.MONTH
        // uses, so no shift is needed.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        String selectedDate = owner.formatDate(calendar);
        dateView.setText(selectedDate);
    }
}
