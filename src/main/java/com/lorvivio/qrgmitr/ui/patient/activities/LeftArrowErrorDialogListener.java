/*
 * Closes a MyAlertDialog from either button. It keeps the dialog it was built with and dismisses
 * that dialog on both the positive and the negative click, doing nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class LeftArrowErrorDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public LeftArrowErrorDialogListener(com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }
}
