package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The reports screen's to-date picker: the picked day goes into pickerDate and the to-date field.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DashboardFragment fragment;

    public DateSetListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        fragment.pickerDate.set(Calendar.YEAR, year);
        fragment.pickerDate.set(Calendar.MONTH, month);
        fragment.pickerDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        fragment.toDateInput.setText(fragment.formatDate(fragment.pickerDate));
        if (!fragment.manualUhidEntry) {
            fragment.viewDetailsButton.setEnabled(true);
        }
    }
}
