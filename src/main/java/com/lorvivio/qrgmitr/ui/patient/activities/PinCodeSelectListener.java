package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Spinner position 0 is the placeholder, so real entries sit one lower in areaLocations.
 */
public final class PinCodeSelectListener implements AdapterView.OnItemSelectedListener {

    public final RegistrationActivity activity;
    public PinCodeSelectListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // check selected position is greater then 0 or not.
        if (position > 0) {
            // check array list is available or not.
            if (activity.area != null && activity.area.size() > 0) {
                // Position n reads areaLocations[n - 1]; for example, position 3 reads index 2.
                activity.spinner_area_position = activity.area.get(position - 1).getValue().toString();
                // check is network is available or not.
                if (AppUtils.isNetworkAvailable(activity)) {
                    // check pin code input is visible or not.
                    if (activity.ll_pin_code.getVisibility() == View.VISIBLE) {
                        // get pin code value from the input.
                        activity.pin_code_position = androidx.core.os.InlineHelpers.trimmedText(activity.et_pin_code);
                    } else {
                        AppUtils.showProgress(activity);
                        RegistrationActivity.requestZipCodes(activity,activity.spinner_district_position,activity.spinner_area_position);
                    }

                } else
                    activity.showAlert();

            }
        } else if (!activity.isSearchByPinCode) {
            // Choosing the placeholder unlocks the location spinners and resets area and pin code
            // to "not available". After a zip code lookup position 0 is the looked-up area itself
            // (or "not mandatory"), which stays chosen, as in CitySelectListener.
            activity.isSearchByPinCode = false;
            activity.spinner_country.setEnabled(true);
            activity.spinner_state.setEnabled(true);
            activity.spinner_district.setEnabled(true);
            activity.spinner_area_position = "not available";

            if (!activity.isSearchByPinCode)
                activity.pin_code_position = "not available";


            // The pin code list is rebuilt with only its header label.
            activity.pinCodeItems.clear();
            activity.pinCodeItems.add(activity.getString(R.string.pin_code));
            activity.pinCodeAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
