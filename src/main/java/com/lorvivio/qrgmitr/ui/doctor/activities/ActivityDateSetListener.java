/*
 * Receives the date chosen in a date picker dialog and writes it into the host screen that created
 * the listener, using an integer kind to pick the branch. Kind 0 treats the host as
 * DrViewAppointmentsActivity and updates its from-date calendar and text field. Any other kind
 * hands the date to PhcAppointmentActivity.applyPickedDate.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lorvivio.qrgmitr.ui.patient.activities.PhcAppointmentActivity;
import java.util.Calendar;

public final class ActivityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int kind;

    public ActivityDateSetListener(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.activity = host;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        androidx.appcompat.app.AppCompatActivity host = this.activity;
        // The host cast must agree with the kind. Kind 0 with a host that is not
        // DrViewAppointmentsActivity, or any other kind with a host that is not
        // PhcAppointmentActivity, throws ClassCastException.
        switch (kind) {
            case 0:
                DrViewAppointmentsActivity drViewAppointmentsActivity = (DrViewAppointmentsActivity) host;
                drViewAppointmentsActivity.fromCalendar.set(Calendar.YEAR, year);
                drViewAppointmentsActivity.fromCalendar.set(Calendar.MONTH, month);
                drViewAppointmentsActivity.fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                drViewAppointmentsActivity.et_from_date.setText(drViewAppointmentsActivity.formatDate(drViewAppointmentsActivity.fromCalendar));
                return;
            default:
                PhcAppointmentActivity.applyPickedDate((PhcAppointmentActivity) host, year, month, dayOfMonth);
                return;
        }
    }
}
