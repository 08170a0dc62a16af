/*
 * Reacts to a date pick on the appointment calendar. Online, it stores the new date and asks for
 * that doctor's timings; offline, it shows an error dialog and moves the calendar back to the last
 * stored date. activity.selectedDate is both the fetch argument and the rollback target.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.CalendarView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppointmentDateChangeListener implements CalendarView.OnDateChangeListener {
    public final AppointmentActivity activity;

    public AppointmentDateChangeListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        boolean isConnected = AppUtils.isNetworkAvailable(activity);
        if (!isConnected) {
            MyAlertDialog alertDialog = new MyAlertDialog();
            alertDialog.message = activity.getString(R.string.error_internet_connection);
            alertDialog.buttonText = activity.getString(R.string.ok);
            alertDialog.showDialog(activity.getSupportFragmentManager(), androidx.appcompat.app.AppCompatActivity.class.getName(), new InternetErrorDialogListener(alertDialog));
            // move the calendar back to the previously chosen date
            try {
                // There is nothing to roll back to when no date has been stored yet, and a stored
                // date must match the yyyy-MM-dd pattern parsed below.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(activity.selectedDate)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = simpleDateFormat.parse(activity.selectedDate);
                    activity.calendarView.setDate(date.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // A new date clears any earlier slot choice before the fresh timings arrive.
            activity.isSlotSelected = false;
            AppUtils.showProgressDialog(activity);
            // CalendarView counts months from 0, so January arrives as 0 and is passed on as 1.
            month++;
            activity.selectedDate = AppointmentActivity.formatDate(activity, year, month, dayOfMonth);
            activity.loadDoctorTimings(activity.doctor.getDoctorId().toString(), activity.getIntent().getIntExtra("facility_id", 0) + "", activity.selectedDate);
        }
    }
}
