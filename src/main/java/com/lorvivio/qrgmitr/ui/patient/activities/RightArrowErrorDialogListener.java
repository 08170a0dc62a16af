/*
 * Closes a MyAlertDialog from either button. It holds the dialog passed to its constructor and
 * dismisses that dialog on both the positive and the negative click, with no further effect.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class RightArrowErrorDialogListener implements MyAlertDialog.DialogCallback {
    public final com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog dialog;

    public RightArrowErrorDialogListener(com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog dialog) {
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
