package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons just close the dialog, with identical calls.
 */
public final class DismissAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public DismissAlertListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveClick() {
        dialog.B(false, false);
    }

    @Override
    public final void onNegativeClick() {
        dialog.B(false, false);
    }
}
