/*
 * Maps the gender spinner's choice to genderValue. The placeholder at position 0 gives "0", and
 * position n gives the string form of dashboardData's gender entry n - 1, so position 2 reads
 * entry 1. Clearing the selection keeps the previous value.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;


public final class EditProfileGenderListener implements AdapterView.OnItemSelectedListener {
    public final EditProfileActivity activity;
    public EditProfileGenderListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            activity.genderValue = activity.dashboardData.getGender().get(position - 1).getValue().toString();
        } else {
            activity.genderValue = "0";
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
