package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.StateByCountryApi;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.models.patient.response.StateByCountryPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Handles the state-by-country lookup. While RegistrationActivity.isVisible is false,
 * nothing happens, and the progress dialog stays as it is.
 */
public final class RegistrationErrorCallback implements StateByCountryApi.StateByCountryListener {

    public final RegistrationActivity activity;

    public RegistrationErrorCallback(RegistrationActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the state spinner behind its hint, as the city reply does for cities. A country
     * without states makes the state optional.
     */
    @Override
    public final void onStateListLoaded(StateByCountryPojo pojo) {
        if (RegistrationActivity.isVisible) {
            AppUtils.hideProgressDialog();
            activity.stateNames.clear();
            java.util.ArrayList<String> stateItems = activity.stateItems;
            stateItems.clear();
            if (pojo.getData() != null && pojo.getData().size() > 0) {
                for (LocationData location : pojo.getData())
                    activity.stateNames.add(org.apache.commons.lang3.StringUtils.capitalize(location.getText()));
                activity.state = pojo.getData();
                activity.spinner_state_position = "not available";
                stateItems.add(activity.getString(R.string.state));
                stateItems.addAll(activity.stateNames);
            } else {
                activity.spinner_state_position = "0";
                stateItems.add(activity.getString(R.string.state_not_mandatory));
            }
            activity.stateAdapter.notifyDataSetChanged();
            activity.spinner_state.setSelection(0);
        }
    }

    @Override
    public final void onError(String str) {
        if (RegistrationActivity.isVisible) {
            RegistrationActivity.showMessageDialog(activity, str);
            AppUtils.hideProgressDialog();
        }
    }
}
