package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons just dismiss the error dialog; the failed request is not retried.
 */
public final class ErrorDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public ErrorDialogListener(MyAlertDialog myAlertDialog) {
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
