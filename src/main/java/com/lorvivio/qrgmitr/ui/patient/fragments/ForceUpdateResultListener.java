/*
 * Handles the app version check started by SplashFragment.onResume; results are dropped unless the
 * main activity is active. A successful reply stores the optional OTPRequired flag. If this build
 * is the latest, it then schedules SplashRetryTask to leave the splash screen. Otherwise it shows
 * a forced-update alert wired to ForceUpdateDialogListener with the reply's download URL. An error
 * hides the progress dialog and shows a dialog whose buttons close the app.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppVersionApi;
import com.lorvivio.qrgmitr.models.patient.response.ForceUpdatePojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.Date;

public final class ForceUpdateResultListener implements AppVersionApi.AppVersionCallback {
    public final SplashFragment splashFragment;

    public ForceUpdateResultListener(SplashFragment fragment) {
        this.splashFragment = fragment;
    }

    @Override
    public void onSuccess(ForceUpdatePojo forceUpdatePojo) {
        if (splashFragment.mainActivity.isActive) {
            AppUtils.hideProgressDialog();
            // Only the first data entry is read; a null or empty data list schedules nothing and
            // shows nothing.
            if (forceUpdatePojo.getData() != null && forceUpdatePojo.getData().size() > 0) {
                if (forceUpdatePojo.getData().get(0).getOTPRequired() != null)
                    PreferenceUtils.putBoolean("OTPRequired", forceUpdatePojo.getData().get(0).getOTPRequired());
                if (forceUpdatePojo.getData().get(0).getIsLatest()) {
                    final long millis = new Date().getTime() - splashFragment.requestStartTime;
                    final Long delay;
                    // Keeps the splash visible at least one second from the request start: a reply
                    // after 300 ms waits 700 ms more, while one after 1500 ms runs at once.
                    if (millis >= 1000L) {
                        delay = 0L;
                    } else {
                        delay = 1000L - millis;
                    }
                    splashFragment.handler.postDelayed(new SplashRetryTask(splashFragment), delay);
                } else {
                    final String downloadUrl = forceUpdatePojo.getData().get(0).getDownloadUrl();
                    final OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = splashFragment.getResources().getString(R.string.force_update_msg);
                    otpAlert.showPingGuest(splashFragment.getFragmentManager(), DashboardAdapter.class.getName(), new ForceUpdateDialogListener(splashFragment, otpAlert, downloadUrl));
                }
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (splashFragment.mainActivity.isActive) {
            AppUtils.hideProgressDialog();
            splashFragment.showErrorDialog(errorMessage);
        }
    }
}
