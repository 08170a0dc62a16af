/*
 * Callback for the no-connection alert: the positive and negative buttons both just dismiss the
 * dialog passed in.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class InternetDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public InternetDialogListener(MyAlertDialog dialog) {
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
