package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Position 0 is the placeholder; position n stores locationDataList[n - 1]'s value in pinCodeValue.
 */
public final class RegistrationLocationListener implements AdapterView.OnItemSelectedListener {

    public final RegistrationActivity activity;
    public RegistrationLocationListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            // A null or empty city list leaves pinCodeValue unchanged.
            if (activity.locationDataList != null && activity.locationDataList.size() > 0) {
                activity.pinCodeValue = activity.locationDataList.get(position - 1).getValue().toString();
            }
        } else {
            // The placeholder unlocks country, state and district and resets the pin code to "not
            // available".
            activity.locationLocked = false;
            activity.spinnerCountry.setEnabled(true);
            activity.spinnerState.setEnabled(true);
            activity.spinnerDistrict.setEnabled(true);
            activity.pinCodeValue = "not available";

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
