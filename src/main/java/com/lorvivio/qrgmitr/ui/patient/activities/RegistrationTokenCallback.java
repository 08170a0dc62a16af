/*
 * Handles a failed active-area request for RegistrationActivity and also keeps the string passed
 * at construction in str. While the static isVisible flag is set it shows the message through the
 * static showMessageDialog and hides the progress dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.ActiveAreaApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RegistrationTokenCallback implements ActiveAreaApi.ActiveAreaListener {

    public final RegistrationActivity activity;
    public final String str;

    public RegistrationTokenCallback(RegistrationActivity activity, String str) {
        this.activity = activity;
        this.str = str;
    }

    @Override
    public final void onError(String errorMessage) {
        if (RegistrationActivity.isVisible) {
            RegistrationActivity.showMessageDialog(activity, errorMessage);
            AppUtils.hideProgressDialog();
        }
    }
}
