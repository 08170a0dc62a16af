/*
 * Handles picks in the registration screen's state spinner outside pin-code search mode. A real
 * state shows the pin-code spinner row in place of the pin-code entry row and stores the state's
 * id. When online, it then starts the city fetch, whose outcome goes to
 * RegistrationFailureCallback; the placeholder row changes nothing.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.backend.patient.StateCityApi;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class StateSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public StateSelectListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.isSearchByPinCode) {
            if (position > 0) {
                activity.ll_spinner_pin_code.setVisibility(View.VISIBLE);
                activity.ll_pin_code.setVisibility(View.GONE);
                if (!activity.isSearchByPinCode) {
                    List<LocationData> countryLocations = activity.state;
                    if (countryLocations != null && countryLocations.size() > 0) {
                        // Row n maps to state.get(n - 1) because row 0 is the placeholder, so
                        // picking row 4 stores the id of the fourth state.
                        activity.spinner_state_position = activity.state.get(position - 1).getValue().toString();
                        boolean isConnected = AppUtils.isNetworkAvailable(activity);
                        // Offline, the id is still stored but no fetch runs; the activity's
                        // showAlert is called instead.
                        if (!isConnected)
                            activity.showAlert();
                        else {
                            AppUtils.showProgressDialog(activity);
                            String stateId = activity.spinner_state_position;
                            try {
                                StateCityApi.fetchActiveCities(activity, stateId, new RegistrationFailureCallback(activity));
                            } catch (org.json.JSONException exception) {
                                exception.printStackTrace();
                                // On this failure, the progress dialog shown above is hidden only
                                // while the screen is visible.
                                if (activity.isVisible) {
                                    AppUtils.hideProgressDialog();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
