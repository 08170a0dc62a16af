/*
 * Opens a date picker for an appointment row of AppointmentHistoryAdapter. It starts from a date
 * in dd-MM-yyyy form, and only today through 90 days ahead can be picked. In edit mode the start
 * date is the string given at construction; otherwise it is read from the input view when the
 * click happens. The picked date goes to a DatePickListener built from the adapter, the parsed
 * calendar and the target text view.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final AppointmentHistoryAdapter adapter;
    public final TextView dateView;
    public final String defaultDate;
    public final TextView dateInput;

    @Override
    public final void onClick(View v) {
        TextView dateView = this.dateView;
        AppointmentHistoryAdapter historyAdapter = this.adapter;
        String editDefaultDate = this.defaultDate;
        // isEditMode is read at each click, so the same listener switches source whenever the
        // adapter changes mode.
        String currentDate = historyAdapter.isEditMode ? editDefaultDate : this.dateInput.getText().toString();
        try {
            // selectable range: today up to 90 days ahead
            Calendar calendarMin = Calendar.getInstance();
            // Adding 0 days leaves the minimum at the current moment, so no earlier day can be
            // chosen.
            calendarMin.add(Calendar.DATE, 0);
            Calendar calendarMax = Calendar.getInstance();
            calendarMax.add(Calendar.DATE, 90);
            final Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

            try {
                // A start date that is not in dd-MM-yyyy form is rethrown here and caught by the
                // outer catch, so no picker opens.
                calendar.setTime(sdf.parse(currentDate));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // The callback receives the same calendar instance that holds the parsed start date.
            DatePickListener callback = new DatePickListener(historyAdapter, calendar, dateView);
            CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(historyAdapter.context, callback, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(calendarMin.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * textView is handed to the date callback. inputView is only read for the start date when the
     * adapter is not in edit mode.
     */
    public DatePickerClickListener(AppointmentHistoryAdapter appointmentAdapter, TextView textView, String initialDate, TextView inputView) {
        this.adapter = appointmentAdapter;
        this.dateView = textView;
        this.defaultDate = initialDate;
        this.dateInput = inputView;
    }

}
