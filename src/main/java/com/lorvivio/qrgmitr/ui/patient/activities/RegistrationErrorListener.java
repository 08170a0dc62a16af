/*
 * Shows a registration error in a message dialog and hides the progress dialog, but only while the
 * static RegistrationActivity.isVisible flag is set. RegistrationSuccessDialogListener also
 * reaches the activity through this object.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.PatientRegistrationApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RegistrationErrorListener implements PatientRegistrationApi.RegistrationResult {
    public final RegistrationActivity activity;

    public RegistrationErrorListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    public void onError(String error) {
        if (RegistrationActivity.isVisible) {
            AppUtils.hideProgressDialog();
            RegistrationActivity.showMessageDialog(activity, error);
        }
    }
}
