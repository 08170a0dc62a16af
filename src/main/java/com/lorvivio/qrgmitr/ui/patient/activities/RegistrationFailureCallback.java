/*
 * Handles a failed state-and-city request for RegistrationActivity: while the static isVisible
 * flag is set it shows the message through the static showMessageDialog and hides the progress
 * dialog; otherwise it does nothing.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.StateCityApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RegistrationFailureCallback implements StateCityApi.StateCityListener {

    public final RegistrationActivity activity;

    public RegistrationFailureCallback(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorMessage) {
        if (RegistrationActivity.isVisible) {
            RegistrationActivity.showMessageDialog(activity, errorMessage);
            AppUtils.hideProgressDialog();
        }
    }
}
