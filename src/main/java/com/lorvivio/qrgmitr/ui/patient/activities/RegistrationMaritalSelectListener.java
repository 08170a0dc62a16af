/*
 * Records the marital status chosen in RegistrationActivity's spinner into the activity's marital
 * field. Position 0 stores "not available". Position p stores, as a string, the value of entry p -
 * 1 in dashboardData's marital list, so position 1 reads entry 0.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;


public final class RegistrationMaritalSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public RegistrationMaritalSelectListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        RegistrationActivity activity = this.activity;
        if (position > 0) {
            activity.marital = activity.dashboardData.getMarritalStatus().get(position - 1).getValue().toString();
            return;
        }
        activity.marital = "not available";
    }
}
