/*
 * Runs after the version check confirms the app is current and chooses the screen that follows the
 * splash, acting only while the splash fragment is visible. With a network, it replaces the splash
 * with user type selection when login is needed or the stored entry user type equals
 * DEFAULT_USER_TYPE. Otherwise it opens the landing screen for the user's role and finishes the
 * activity. Without a network it shows a no-internet alert that finishes the activity.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class SplashRetryTask implements Runnable{
    public final SplashFragment splashFragment;

    public SplashRetryTask(SplashFragment fragment) {
        this.splashFragment = fragment;
    }

    @Override
    public void run() {
        // Any exception thrown inside is caught and ignored, leaving the splash screen as it is.
        try {
            if (splashFragment.isVisible()) {
                if (AppUtils.isNetworkAvailable(splashFragment.getContext())) {
                    // A missing entry user type reads as -1, which does not match
                    // DEFAULT_USER_TYPE, so only needsLogin sends such a user to selection.
                    if (splashFragment.needsLogin || PreferenceUtils.getInt(-1, "entry user type") == SplashFragment.DEFAULT_USER_TYPE) {
                        splashFragment.mainActivity.getSupportFragmentManager().popBackStackImmediate();
                        splashFragment.mainActivity.addFragment(new UserTypeSelectionFragment(), UserTypeSelectionFragment.class.getName(), false);
                    } else {
                        splashFragment.mainActivity.openLandingByRole();
                        splashFragment.mainActivity.finish();
                    }
                } else {
                    MyAlertDialog alertDialog = new MyAlertDialog();
                    alertDialog.message = splashFragment.getString(R.string.error_internet_connection);
                    alertDialog.buttonText = "Ok";
                    alertDialog.showDialog(splashFragment.getFragmentManager(), SplashFragment.class.getName(), new MyAlertDialog.DialogCallback() {
                        @Override
                        public void onNegativeClick() {
                            alertDialog.dismiss();
                            splashFragment.mainActivity.finish();
                        }

                        @Override
                        public void onPositiveClick() {
                            alertDialog.dismiss();
                            splashFragment.mainActivity.finish();
                        }
                    });
                }
            }
        } catch (final Exception ex) {
            // IGNORED
        }
    }
}
