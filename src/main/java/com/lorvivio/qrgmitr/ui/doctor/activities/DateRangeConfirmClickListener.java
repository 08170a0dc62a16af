/*
 * Confirm handler for a date dialog on DrAdmittedPatientActivity. When the given TextView holds
 * text, it passes that text, the two stored indexes and the dialog to
 * DrAdmittedPatientActivity.saveDischargeDate. Otherwise it shows a short toast asking for the To
 * Date.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class DateRangeConfirmClickListener implements View.OnClickListener {
    public final DrAdmittedPatientActivity activity;
    public final int endIndex;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int startIndex;
    public final TextView view;

    public DateRangeConfirmClickListener(DrAdmittedPatientActivity drAdmittedPatientActivity, TextView textView, int startIndex, int endIndex, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = drAdmittedPatientActivity;
        this.view = textView;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View clicked) {
        // Only the exact empty string is refused. Text made only of spaces still goes to
        // saveDischargeDate.
        if (!this.view.getText().toString().equals("")) {
            DrAdmittedPatientActivity.saveDischargeDate(this.activity, this.view.getText().toString(), this.startIndex, this.endIndex, this.dialog);
            return;
        }
        Toast.makeText(this.activity, "Please select To Date.", Toast.LENGTH_SHORT).show();
    }
}
