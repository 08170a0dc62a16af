package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Generic alert callback that makes the same dismiss() call for either button and nothing
 * else.
 */
public final class DismissDialogListener implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public DismissDialogListener(final MyAlertDialog dialog) {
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
