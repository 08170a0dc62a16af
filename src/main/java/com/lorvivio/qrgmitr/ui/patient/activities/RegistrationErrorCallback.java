/*
 * Handles the state-by-country response for RegistrationActivity. It rebuilds the state spinner
 * items, cuts the city items down to one hint row, refreshes both adapters and hides the progress
 * dialog. An error shows the message through the static showMessageDialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.StateByCountryApi;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.models.patient.response.StateByCountryPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

/**
 * Result of the state-by-country lookup. While RegistrationActivity.isVisible is false,
 * nothing happens, and the progress dialog stays as it is.
 */
public final class RegistrationErrorCallback implements StateByCountryApi.StateByCountryListener {

    public final RegistrationActivity activity;

    public RegistrationErrorCallback(RegistrationActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the state spinner with the country's states behind the hint row. A country without
     * states gets the "not mandatory" labels and state "0", which counts as filled.
     */
    @Override
    public final void onStateListLoaded(StateByCountryPojo pojo) {
        if (RegistrationActivity.isVisible) {
            // The old names and the old state list are emptied first, so nothing from a previous
            // country survives in either branch.
            activity.stateNames.clear();
            activity.state.clear();
            ArrayList<String> stateItems = activity.stateItems;
            ArrayList<String> cityItems = activity.cityItems;
            if (pojo.getData() != null && pojo.getData().size() > 0) {
                for (LocationData location : pojo.getData())
                    activity.stateNames.add(org.apache.commons.lang3.StringUtils.capitalize(location.getText()));
                activity.state = pojo.getData();
                // A real state list sets the position marker to "not available", where the empty
                // branch below uses "0".
                activity.spinner_state_position = "not available";
                stateItems.clear();
                // The hint row sits at index 0, so spinner row n is entry n-1 of stateNames.
                stateItems.add(activity.getString(R.string.state));
                stateItems.addAll(activity.stateNames);
                activity.stateAdapter.notifyDataSetChanged();
                activity.spinner_state.setSelection(0);
                cityItems.clear();
                // The city items are cut to their hint row so that cities of an earlier choice
                // cannot remain.
                cityItems.add(activity.getString(R.string.city));
            } else {
                activity.spinner_state_position = "0";
                stateItems.clear();
                stateItems.add(activity.getString(R.string.state_not_mandatory));
                activity.stateAdapter.notifyDataSetChanged();
                cityItems.clear();
                cityItems.add(activity.getString(R.string.city_not_mandatory));
            }
            // districtAdapter is refreshed in both branches, after cityItems has changed.
            activity.districtAdapter.notifyDataSetChanged();
            AppUtils.hideProgressDialog();
        }
    }

    @Override
    public final void onError(String errorMessage) {
        if (RegistrationActivity.isVisible) {
            RegistrationActivity.showMessageDialog(activity, errorMessage);
            AppUtils.hideProgressDialog();
        }
    }
}
