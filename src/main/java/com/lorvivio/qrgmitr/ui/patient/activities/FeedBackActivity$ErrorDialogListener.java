/*
 * Callback for the feedback screen's error dialog: both the positive and negative buttons only
 * dismiss the MyAlertDialog it was built with, leaving the activity as it is.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class FeedBackActivity$ErrorDialogListener implements MyAlertDialog.DialogCallback
{
    public final MyAlertDialog dialog;

    public FeedBackActivity$ErrorDialogListener(final MyAlertDialog dialog) {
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
