/*
 * Click handler for DrDischargesPlannedActivity, chosen by mode. Mode 0 closes the screen, and any
 * other mode opens a date picker seeded from fromCalendar and limited to 60 days either side of
 * now.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;

import java.util.Calendar;

public final class PlannedDischargesClickListener implements View.OnClickListener {
    public final DrDischargesPlannedActivity activity;
    /**
     * 0 means finish; any other value opens the picker.
     */
    public final int mode;

    public PlannedDischargesClickListener(DrDischargesPlannedActivity drDischargesPlannedActivity, int i) {
        this.mode = i;
        this.activity = drDischargesPlannedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrDischargesPlannedActivity drDischargesPlannedActivity = this.activity;
        switch (this.mode) {
            case 0:
                drDischargesPlannedActivity.finish();
                break;
            default:
                // Date picker is limited to 60 days before and after today
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 60);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.add(Calendar.DAY_OF_MONTH, -60);
                // The text field is made non-focusable before the dialog opens, so it cannot take
                // keyboard focus.
                drDischargesPlannedActivity.fromDateEditText.setFocusable(false);
                // The picker starts at fromCalendar's year, 0-based month and day.
                // DatePickerCallback mode 0 writes the choice back into fromCalendar and
                // fromDateEditText.
                CustomDatePickerDialog customDatePickerDialog = new CustomDatePickerDialog(drDischargesPlannedActivity, new DatePickerCallback(0, drDischargesPlannedActivity), drDischargesPlannedActivity.fromCalendar.get(Calendar.YEAR), drDischargesPlannedActivity.fromCalendar.get(Calendar.MONTH), drDischargesPlannedActivity.fromCalendar.get(Calendar.DAY_OF_MONTH));
                // The bounds are recomputed on each click and keep the current time of day.
                customDatePickerDialog.getDatePicker().setMinDate(calendar2.getTimeInMillis());
                customDatePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                customDatePickerDialog.show();
                break;
        }
    }
}
