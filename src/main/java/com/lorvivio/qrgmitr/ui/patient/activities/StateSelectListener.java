package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.backend.patient.StateCityApi;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

/**
 * Stores the chosen state and requests its cities. Nothing happens while the location is locked or
 * the placeholder row is chosen.
 */
public final class StateSelectListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public StateSelectListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.locationLocked) {
            if (position > 0) {
                // Any real state swaps the text pin code field for the pin code spinner, even if
                // countryLocations is empty.
                activity.pinCodeSpinnerLayout.setVisibility(View.VISIBLE);
                activity.pinCodeLayout.setVisibility(View.GONE);
                if (!activity.locationLocked) {
                    List<LocationData> countryLocations = activity.countryLocations;
                    if (countryLocations != null && countryLocations.size() > 0) {
                        // Row 0 is a placeholder, so position p reads countryLocations index p -
                        // 1. For example, position 1 reads index 0.
                        activity.stateValue = activity.countryLocations.get(position - 1).getValue().toString();
                        boolean isConnected = AppUtils.isNetworkAvailable(activity);
                        // stateValue is already updated when offline; only the city request is
                        // skipped.
                        if (!isConnected)
                            activity.showNoInternetDialog();
                        else {
                            AppUtils.showProgressDialog(activity);
                            String stateId = activity.stateValue;
                            try {
                                StateCityApi.fetchActiveCities(activity, stateId, new RegistrationFailureCallback(activity));
                            } catch (org.json.JSONException exception) {
                                exception.printStackTrace();
                                // The progress dialog is hidden only while the activity is still
                                // visible.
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
