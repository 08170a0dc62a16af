/*
 * Click listener that opens DrAdmittedPatientActivity's date picker for one specific TextView by
 * passing both the activity and that view to the static showDatePicker.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.TextView;

public final class TextViewClickListener implements View.OnClickListener {
    public final DrAdmittedPatientActivity activity;
    public final TextView textView;

    public TextViewClickListener(DrAdmittedPatientActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        DrAdmittedPatientActivity.showDatePicker(activity, textView);
    }
}
