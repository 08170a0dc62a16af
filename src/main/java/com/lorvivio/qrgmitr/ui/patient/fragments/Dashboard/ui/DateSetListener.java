package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Date picker listener of the reports dashboard: kind 3 writes the from date (minDate, the to
 * picker's lower bound), any other kind the to date (pickerDate, the from picker's upper bound),
 * and shows it in its field.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final DashboardFragment fragment;

    public DateSetListener(DashboardFragment fragment) {
        this(0, fragment);
    }

    public DateSetListener(int kind, DashboardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = kind == 3 ? fragment.minDate : fragment.pickerDate;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        EditText field = kind == 3 ? fragment.fromDateInput : fragment.toDateInput;
        field.setText(fragment.formatDate(calendar));
    }
}
