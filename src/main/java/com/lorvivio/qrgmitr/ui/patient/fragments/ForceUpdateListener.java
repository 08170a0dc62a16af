/*
 * Handles the app-version response for UserTypeSelectionFragment. Each callback acts only while
 * the fragment's mainActivity is active, and each first hides the progress dialog. An error is
 * shown through the fragment. A success copies the first data entry's OTPRequired flag into the
 * "OTPRequired" preference, which SignUpOtpCallback later reads to choose between the password
 * step and direct navigation.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.AppVersionApi;
import com.lorvivio.qrgmitr.models.patient.response.ForceUpdatePojo;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class ForceUpdateListener implements AppVersionApi.AppVersionCallback {

    public final UserTypeSelectionFragment fragment;

    public ForceUpdateListener(UserTypeSelectionFragment userTypeSelectionFragment) {
        this.fragment = userTypeSelectionFragment;
    }

    @Override
    public final void onError(String errorMessage) {
        UserTypeSelectionFragment userTypeSelectionFragment = this.fragment;
        if (userTypeSelectionFragment.mainActivity.isActive) {
            AppUtils.hideProgressDialog();
            int i = UserTypeSelectionFragment.defaultType;
            userTypeSelectionFragment.showError(errorMessage);
        }
    }

    @Override
    public final void onSuccess(ForceUpdatePojo forceUpdatePojo) {
        UserTypeSelectionFragment userTypeSelectionFragment = this.fragment;
        if (userTypeSelectionFragment.mainActivity.isActive) {
            AppUtils.hideProgressDialog();
            // Null or empty data, or a null flag, leaves any value stored earlier unchanged
            // instead of resetting it.
            if (forceUpdatePojo.getData() != null && forceUpdatePojo.getData().size() > 0 && forceUpdatePojo.getData().get(0).getOTPRequired() != null) {
                PreferenceUtils.putBoolean("OTPRequired", forceUpdatePojo.getData().get(0).getOTPRequired());
            }
        }
    }
}
