package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons only close the error dialog; no retry or navigation follows.
 */
public final class FeedBackActivity$ErrorDialogListener implements MyAlertDialog.DialogCallback
{
    public final MyAlertDialog dialog;

    public FeedBackActivity$ErrorDialogListener(final MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNegative() {
        this.dialog.dismiss(false, false);
    }

    @Override
    public void onPositive() {
        this.dialog.dismiss(false, false);
    }
}
