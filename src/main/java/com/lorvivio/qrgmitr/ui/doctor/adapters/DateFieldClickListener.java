/*
 * Opens a date picker for a track patient row, seeded from the date already shown in a text field
 * and limited to today through 90 days ahead. The chosen date is written back by a DateSetCallback
 * of kind 0 into the separate target view and formatted by the adapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.TextView;

import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateFieldClickListener implements View.OnClickListener {
    public final TrackPatientAdapter adapter;
    public final TextView dateView;
    public final TextView dateText;

    public DateFieldClickListener(TrackPatientAdapter adapter, TextView dateView, TextView dateText) {
        this.adapter = adapter;
        this.dateView = dateView;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View v) {
        TrackPatientAdapter parent = adapter;
        TextView callback = dateView;
        // The shown text must match dd-MM-yyyy. Text that does not parse, including an empty
        // field, throws, and the outer catch ends the click without opening a picker.
        String dateText = this.dateText.getText().toString();

        try {
            // Selectable range: today up to 90 days ahead
            Calendar minDate = Calendar.getInstance();
            // Adding zero days keeps the current moment, so the minimum is now and earlier days
            // are disabled.
            minDate.add(Calendar.DATE, 0);

            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DATE, 90);

            Calendar seedDate = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                seedDate.setTime(dateFormat.parse(dateText));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

            // seedDate is both the picker's start position and the calendar the callback edits, so
            // the picked day overwrites it.
            DateSetCallback picker = new DateSetCallback(seedDate, callback, parent, 0);
            CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(
                    parent.activity,
                    picker,
                    seedDate.get(Calendar.YEAR),
                    seedDate.get(Calendar.MONTH),
                    seedDate.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
