package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons only dismiss the dialog.
 */
public final class SpecialityDialogListener implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public SpecialityDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismissDialog(false, false);
    }

    @Override
    public void onCancel() {
        dialog.dismissDialog(false, false);
    }
}
