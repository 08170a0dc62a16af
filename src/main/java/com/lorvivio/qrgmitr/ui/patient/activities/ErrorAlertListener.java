/*
 * Dismisses the given MyAlertDialog whichever button is pressed;
 * NotificationActivity.showErrorDialog builds one around each error alert it shows, so either
 * choice only closes it.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class ErrorAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public ErrorAlertListener(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
    }

    @Override
    public final void onPositiveClick() {
        dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
    }
}
