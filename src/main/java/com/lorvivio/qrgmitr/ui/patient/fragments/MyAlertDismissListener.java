/*
 * Callback for the splash screen's no-internet alert. Either button dismisses the alert and
 * finishes the main activity, so closing the activity is the only way out of this dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class MyAlertDismissListener implements MyAlertDialog.DialogCallback {
    public final SplashFragment splashFragment;
    public final MyAlertDialog alertDialog;

    public MyAlertDismissListener(SplashFragment splashFragment, MyAlertDialog alertDialog) {
        this.splashFragment = splashFragment;
        this.alertDialog = alertDialog;
    }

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
}
