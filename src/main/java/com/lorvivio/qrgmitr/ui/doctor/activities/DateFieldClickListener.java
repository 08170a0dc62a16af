/*
 * Click handler shared by two controls of DrNReferToPatientActivity, chosen by mode. Mode 0 closes
 * the screen, and any other mode opens a date picker seeded from the text in fromDate. The picked
 * date comes back through DatePickerCallback mode 1, so the field's text and fromCalendar stay in
 * step.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateFieldClickListener implements View.OnClickListener {
    public final DrNReferToPatientActivity activity;
    /**
     * 0 means finish, and every other value takes the date-picker branch.
     */
    public final int mode;

    public DateFieldClickListener(DrNReferToPatientActivity drNReferToPatientActivity, int i) {
        this.mode = i;
        this.activity = drNReferToPatientActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrNReferToPatientActivity drNReferToPatientActivity = this.activity;
        switch (this.mode) {
            case 0:
                drNReferToPatientActivity.finish();
                break;
            default:
                // Date picker is limited to 60 days before and after today
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 60);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.add(Calendar.DAY_OF_MONTH, -60);
                // Turned off before the picker opens, so the field cannot take keyboard focus for
                // typing.
                drNReferToPatientActivity.fromDate.setFocusable(false);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    // The field must hold a dd-MM-yyyy date. Any other text makes parse throw, and
                    // the click ends in a RuntimeException.
                    drNReferToPatientActivity.fromCalendar.setTime(simpleDateFormat.parse(drNReferToPatientActivity.fromDate.getText().toString()));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The mode 1 callback writes the picked date back into fromCalendar and
                // fromDate.
                CustomDatePickerDialog customDatePickerDialog = new CustomDatePickerDialog(drNReferToPatientActivity, new DatePickerCallback(1, drNReferToPatientActivity), drNReferToPatientActivity.fromCalendar.get(Calendar.YEAR), drNReferToPatientActivity.fromCalendar.get(Calendar.MONTH), drNReferToPatientActivity.fromCalendar.get(Calendar.DAY_OF_MONTH));
                // Both bounds come from getInstance, so they carry the current time of day as well
                // as the shifted date.
                customDatePickerDialog.getDatePicker().setMinDate(calendar2.getTimeInMillis());
                customDatePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                customDatePickerDialog.show();
                break;
        }
    }
}
