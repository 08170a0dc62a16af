/*
 * Records the title chosen in RegistrationActivity's spinner into spinner_title_position as the
 * entry's value string. For position p it reads entry p - 1 of dashboardData's titles and then
 * rebuilds the gender spinner. Position 0 stores "not available" and leaves the gender spinner as
 * it is.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;


public final class RegistrationTitleSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public RegistrationTitleSelectListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        RegistrationActivity activity = this.activity;
        if (position > 0) {
            activity.spinner_title_position = activity.dashboardData.getTitles().get(position - 1).getValue().toString();
            activity.populateGenderSpinner();
            return;
        }
        activity.spinner_title_position = "not available";
    }
}
