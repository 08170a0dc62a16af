/*
 * Dismisses the MyAlertDialog it was built with when either button is pressed, and does nothing
 * else. FeedbackFragment.showNoInternetDialog supplies that dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class NoInternetDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public NoInternetDialogListener(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        this.dialog.dismiss();
    }
}
