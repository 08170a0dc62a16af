package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.StateByCountryApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Error path of the state-by-country lookup. While RegistrationActivity.isVisible is false,
 * nothing happens, and the progress dialog stays as it is.
 */
public final class RegistrationErrorCallback implements StateByCountryApi.StateByCountryListener {

    public final RegistrationActivity activity;

    public RegistrationErrorCallback(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String str) {
        if (RegistrationActivity.isVisible) {
            RegistrationActivity.showMessageDialog(activity, str);
            AppUtils.hideProgressDialog();
        }
    }
}
