/*
 * Records the pin code picked on the registration form. Picking the placeholder leaves pin-code
 * search mode, re-enables the country, state and district spinners and sets pin_code_position back
 * to "not available".
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Position 0 is the placeholder; position n stores pinCode[n - 1]'s value in pin_code_position.
 */
public final class RegistrationLocationListener implements AdapterView.OnItemSelectedListener {

    public final RegistrationActivity activity;
    public RegistrationLocationListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            // A null or empty pinCode list leaves pin_code_position unchanged, even for a positive
            // position.
            if (activity.pinCode != null && activity.pinCode.size() > 0) {
                activity.pin_code_position = activity.pinCode.get(position - 1).getValue().toString();
            }
        } else {
            activity.isSearchByPinCode = false;
            activity.spinner_country.setEnabled(true);
            activity.spinner_state.setEnabled(true);
            activity.spinner_district.setEnabled(true);
            activity.pin_code_position = "not available";

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
