/*
 * Click handler that ignores the clicked view and passes the stored activity and TextView to
 * DrAdmittedPatientActivity.showDatePicker.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.TextView;

public final class AdmittedDateClickListener implements View.OnClickListener {
    public final DrAdmittedPatientActivity activity;
    public final TextView view;

    public AdmittedDateClickListener(DrAdmittedPatientActivity drAdmittedPatientActivity, TextView textView) {
        this.activity = drAdmittedPatientActivity;
        this.view = textView;
    }

    @Override
    public void onClick(View clicked) {
        DrAdmittedPatientActivity.showDatePicker(this.activity, this.view);
    }
}
