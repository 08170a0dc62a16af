/*
 * Handles a failed profile request for EditProfileActivity: while the activity is active it hides
 * the progress dialog and shows the error message; otherwise it ignores the error.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.ProfileApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class EditProfileResponseCallback implements ProfileApi.ProfileTaskListener {

    public final EditProfileActivity activity;

    public EditProfileResponseCallback(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onError(String errorMessage) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            activity.showMessageDialog(errorMessage, false);
        }
    }
}
