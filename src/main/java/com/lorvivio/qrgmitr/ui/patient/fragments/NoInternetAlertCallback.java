/*
 * Alert-dialog callback that dismisses its dialog on either button; LoginFragment attaches it to
 * the alert shown when no internet connection is available.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public class NoInternetAlertCallback implements MyAlertDialog.DialogCallback {

    private final MyAlertDialog dialog;

    public NoInternetAlertCallback(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
