/*
 * Callback for the no-internet alert: both the positive and the negative button just dismiss the
 * dialog, so the user stays on the current screen.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class InternetErrorDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public InternetErrorDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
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
