package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons only dismiss the dialog.
 */
public final class AlertDialogDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDialogDismissListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDialogPositive() {
        dialog.dismiss(false, false);
    }

    @Override
    public void onDialogNegative() {
        dialog.dismiss(false, false);
    }
}
