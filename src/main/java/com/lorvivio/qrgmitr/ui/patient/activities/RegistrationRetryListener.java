/*
 * Handles a zip code lookup error for RegistrationActivity. While the static isVisible flag is
 * set, it shows the message in a dialog and then hides the progress dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.ZipCodeApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RegistrationRetryListener implements ZipCodeApi.ZipCodeListener {
    public final RegistrationActivity activity;

    public RegistrationRetryListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    public void onError(String message) {
        if (RegistrationActivity.isVisible) {
            RegistrationActivity.showMessageDialog(activity, message);
            AppUtils.hideProgressDialog();
        }
    }
}
