/*
 * Callback for the feedback screen's no-internet dialog: either button only dismisses its
 * MyAlertDialog, so no reload starts from here; reloading happens only in onRestart while data is
 * unloaded.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class FeedBackActivity$NoInternetDialogListener implements MyAlertDialog.DialogCallback
{
    public final MyAlertDialog dialog;

    public FeedBackActivity$NoInternetDialogListener(final MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }
}
