/*
 * Handles a failed zip-codes-by-area request for RegistrationActivity: while the static isVisible
 * flag is set it shows the message through the static showMessageDialog and hides the progress
 * dialog; otherwise the error is ignored.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.ZipCodesByAreaRequest;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RegistrationMessageCallback implements ZipCodesByAreaRequest.ZipCodesByAreaListener {

    public final RegistrationActivity activity;

    public RegistrationMessageCallback(RegistrationActivity activity) {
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
