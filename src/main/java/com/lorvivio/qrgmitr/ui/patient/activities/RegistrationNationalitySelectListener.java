/*
 * Records the nationality chosen in RegistrationActivity's spinner into nationality_position. That
 * field receives the entry's value as a string, not an index. Position 0 stores "not available",
 * and position p reads entry p - 1 of dashboardData's nationality list.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;


public final class RegistrationNationalitySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public RegistrationNationalitySelectListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        RegistrationActivity activity = this.activity;
        if (position > 0) {
            activity.nationality_position = activity.dashboardData.getNationality().get(position - 1).getValue().toString();
            return;
        }
        activity.nationality_position = "not available";
    }
}
