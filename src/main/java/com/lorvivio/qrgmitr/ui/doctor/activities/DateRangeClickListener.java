/*
 * Checks the from and to date fields of a date-range dialog when its button is clicked. If both
 * checks pass, it hands the from-date text, the year bounds and the dialog to the activity's
 * static discharge-date save.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class DateRangeClickListener implements View.OnClickListener {

    public final DrAdmittedPatientActivity activity;
    public final TextView fromDateView, toDateView;
    public final int startYear, endYear;
    public final AlertDialog dialog;

    public DateRangeClickListener(DrAdmittedPatientActivity activity, TextView fromDateView, TextView toDateView,
                           int startYear, int endYear, AlertDialog dialog) {
        this.activity = activity;
        this.fromDateView = fromDateView;
        this.toDateView = toDateView;
        this.startYear = startYear;
        this.endYear = endYear;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String fromDate = fromDateView.getText().toString();
        String toDate = toDateView.getText().toString();
        // Only the from-date is tested for emptiness. An empty to-date differs from a filled
        // from-date, so it passes the next check and reaches the save.
        if (fromDate.equals("")) {
            Toast.makeText(activity, "Please select To Date.", Toast.LENGTH_SHORT).show();
        } else {
            // The two texts are compared as strings, ignoring case, and are not parsed as dates.
            if (toDate.equalsIgnoreCase(fromDate)) {
                Toast.makeText(activity, "From and to dates are the same. Please select a different date.", Toast.LENGTH_SHORT).show();
            } else {
                // The to-date text is used only in the check above; just the from-date goes to the
                // save.
                DrAdmittedPatientActivity.saveDischargeDate(activity, fromDateView.getText().toString(), startYear,
                        endYear, dialog);
            }
        }
    }

}
