/*
 * Responds to a date tap in PhcAppointmentActivity's calendar. When the network is available it
 * clears the slot choice, hides the keyboard, stores the date in selectedDate as a yyyy-MM-dd
 * string and asks the activity to load slots. When offline it shows an internet error dialog and
 * moves the calendar back to the last stored date, so the view matches selectedDate.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.CalendarView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class PhcAppointmentDateListener implements CalendarView.OnDateChangeListener {
    public final PhcAppointmentActivity activity;

    public PhcAppointmentDateListener(PhcAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        PhcAppointmentActivity activity = this.activity;
        if (AppUtils.isNetworkAvailable(this.activity)) {
            // Any slot chosen for an earlier date is marked unselected before slots for the new
            // date are loaded.
            activity.slotSelected = false;
            AppUtils.hideKeyboard(activity);
            StringBuilder sb;
            String paddedMonth;
            // CalendarView months are zero-based, so 1 is added before padding. Month 0 becomes
            // "01" and month 10 becomes "11".
            if ((month + 1)  < 10) {
                sb = new StringBuilder();
                sb.append("0");
                sb.append(month + 1);
                paddedMonth = sb.toString();
            } else {
                sb = new StringBuilder();
                sb.append("");
                sb.append(month + 1);
                paddedMonth = sb.toString();
            }
            String paddedDay;
            String dateText;
            String formattedDate;
            // Days are already one-based and are only padded, so 5 gives "05" and 15 stays "15".
            if (dayOfMonth < 10) {
                sb = new StringBuilder();
                sb.append("0");
                sb.append(dayOfMonth);
                paddedDay = sb.toString();
            } else {
                sb = new StringBuilder();
                sb.append("");
                sb.append(dayOfMonth);
                paddedDay = sb.toString();
            }
            // Joins the parts with hyphens, so month index 2 and day 7 give year-03-07, the same
            // pattern that the offline branch parses back.
            sb = new StringBuilder();
            sb.append(year);
            sb.append("-");
            sb.append(paddedMonth);
            sb.append("-");
            sb.append(paddedDay);
            dateText = sb.toString();
            formattedDate = dateText;
            activity.selectedDate = formattedDate;
            activity.loadSlots();
        } else {
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = activity.getString(R.string.error_internet_connection);
            dialog.buttonText = activity.getString(R.string.ok);
            dialog.showDialog(activity.getSupportFragmentManager(), androidx.appcompat.app.AppCompatActivity.class.getName(), new InternetDialogDismissListener(dialog));
            // Offline: move the calendar back to the previously selected date
            try {
                // With no earlier date stored the calendar stays on the tapped day. A parse
                // failure is only printed.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(activity.selectedDate)) {
                    activity.calendarView.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(activity.selectedDate).getTime());
                }
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
        }
    }
}
