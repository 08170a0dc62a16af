/*
 * Handles picks in the registration screen's city spinner while the form is not in pin-code search
 * mode. Choosing a real city stores its id and, when online, starts the active-area fetch, whose
 * result goes to RegistrationTokenCallback. If building that request throws a JSONException, the
 * progress dialog is hidden only while the screen is visible. Choosing the placeholder row
 * re-enables the location spinners and resets the area and pin-code choices.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.ActiveAreaApi;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class CitySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public CitySelectListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // While isSearchByPinCode is set, every pick is ignored, including the placeholder row.
        if (!activity.isSearchByPinCode) {
            if (position > 0) {
                List<LocationData> stateLocations = activity.city;
                if (stateLocations != null && stateLocations.size() > 0) {
                    // Spinner row n maps to city.get(n - 1) because row 0 is the placeholder, so
                    // row 1 gives the first city's id.
                    activity.spinner_district_position = activity.city.get(position - 1).getValue().toString();
                    boolean isConnected = AppUtils.isNetworkAvailable(activity);
                    if (!isConnected)
                        activity.showAlert();
                    else {
                        AppUtils.showProgressDialog(activity);
                        String cityId = activity.spinner_district_position;
                        try {
                            ActiveAreaApi.fetchActiveAreas(activity, cityId, new RegistrationTokenCallback(activity, cityId));
                        } catch (org.json.JSONException exception) {
                            exception.printStackTrace();
                            if (activity.isVisible) {
                                AppUtils.hideProgressDialog();
                            }
                        }
                    }
                }
            } else {
                // placeholder row picked: unlock the spinners and reset the dependent selections
                activity.isSearchByPinCode = false;
                activity.spinner_country.setEnabled(true);
                activity.spinner_state.setEnabled(true);
                activity.spinner_district.setEnabled(true);
                // The string "not available" marks an unset district, area and pin code. Each
                // dependent list is cut back to its single hint row before its adapter is told to
                // redraw.
                activity.spinner_district_position = "not available";
                activity.spinner_area_position = "not available";
                activity.areaItems.clear();
                activity.areaItems.add(activity.getString(R.string.area));
                activity.areaAdapter.notifyDataSetChanged();
                activity.pin_code_position = "not available";
                activity.pinCodeItems.clear();
                activity.pinCodeItems.add(activity.getString(R.string.pin_code));
                activity.pinCodeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
