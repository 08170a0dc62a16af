package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.DashboardFragment;

import java.util.Calendar;

/**
 * One date listener serves four screens. mode decides how target is cast, so a target of another
 * type throws ClassCastException. The month arrives 0-based, matching Calendar.MONTH.
 */
public final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Object target;

    public DatePickerCallback(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = this.mode;
        Object obj = this.target;
        switch (i4) {
            case 0:
                DrDischargesPlannedActivity drDischargesPlannedActivity = (DrDischargesPlannedActivity) obj;
                Calendar calendar = drDischargesPlannedActivity.fromCalendar;
                // Each field is guarded against a null fromCalendar. In that case the text field
                // is set to null.
                if (calendar != null) {
                    calendar.set(Calendar.YEAR, i);
                }
                Calendar calendar2 = drDischargesPlannedActivity.fromCalendar;
                if (calendar2 != null) {
                    calendar2.set(Calendar.MONTH, i2);
                }
                Calendar calendar3 = drDischargesPlannedActivity.fromCalendar;
                if (calendar3 != null) {
                    calendar3.set(Calendar.DAY_OF_MONTH, i3);
                }
                TextView textView = drDischargesPlannedActivity.fromDateEditText;
                Calendar calendar4 = drDischargesPlannedActivity.fromCalendar;
                textView.setText(calendar4 != null ? drDischargesPlannedActivity.formatDate(calendar4) : null);
                break;
            case 1:
                // Refer-to-patient screen. fromCalendar is not null-checked here.
                DrNReferToPatientActivity drNReferToPatientActivity = (DrNReferToPatientActivity) obj;
                drNReferToPatientActivity.fromCalendar.set(Calendar.YEAR, i);
                drNReferToPatientActivity.fromCalendar.set(Calendar.MONTH, i2);
                drNReferToPatientActivity.fromCalendar.set(Calendar.DAY_OF_MONTH, i3);
                drNReferToPatientActivity.fromDate.setText(drNReferToPatientActivity.formatDate(drNReferToPatientActivity.fromCalendar));
                break;
            case 2:
                DrViewUploadDocActivity drViewUploadDocActivity = (DrViewUploadDocActivity) obj;
                drViewUploadDocActivity.fromCalendar.set(Calendar.YEAR, i);
                drViewUploadDocActivity.fromCalendar.set(Calendar.MONTH, i2);
                drViewUploadDocActivity.fromCalendar.set(Calendar.DAY_OF_MONTH, i3);
                drViewUploadDocActivity.et_from_date.setText(drViewUploadDocActivity.formatDate(drViewUploadDocActivity.fromCalendar));
                // Unless the end date is fixed, it follows the start date by a week
                if (!drViewUploadDocActivity.dateFlag) {
                    // The calendar is cloned so adding the week does not move fromCalendar. A
                    // start on day 28 of a 30-day month gives day 5 of the next month.
                    Calendar calendar5 = (Calendar) drViewUploadDocActivity.fromCalendar.clone();
                    calendar5.add(Calendar.DAY_OF_MONTH, 7);
                    String strFormatDate = drViewUploadDocActivity.formatDate(calendar5);
                    drViewUploadDocActivity.et_to_date.setText(strFormatDate);
                    break;
                }
                break;
            default:
                // Any other mode targets the dashboard fragment and sets its minDate.
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                dashboardFragment.minDate.set(Calendar.YEAR, i);
                dashboardFragment.minDate.set(Calendar.MONTH, i2);
                dashboardFragment.minDate.set(Calendar.DAY_OF_MONTH, i3);
                dashboardFragment.fromDateInput.setText(dashboardFragment.formatDate(dashboardFragment.minDate));
                // The details button is enabled only when the UHID was not entered manually.
                // Otherwise its state is left unchanged.
                if (!dashboardFragment.manualUhidEntry) {
                    dashboardFragment.viewDetailsButton.setEnabled(true);
                    break;
                }
                break;
        }
    }
}
