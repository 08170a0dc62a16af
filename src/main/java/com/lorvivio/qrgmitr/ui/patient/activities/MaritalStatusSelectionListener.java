/*
 * Keeps EditProfileActivity.maritalStatusValue in step with the marital-status spinner, whose
 * first row is a hint.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

public final class MaritalStatusSelectionListener implements AdapterView.OnItemSelectedListener {

    public final EditProfileActivity activity;

    public MaritalStatusSelectionListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Row n maps to entry n-1 of the dashboard list, so row 2 stores the value at index 1; row
        // 0 stores "0".
        if (position > 0) {
            activity.maritalStatusValue = activity.dashboardData.getMarritalStatus().get(position - 1).getValue().toString();
        } else {
            activity.maritalStatusValue = "0";
        }

    }
}
