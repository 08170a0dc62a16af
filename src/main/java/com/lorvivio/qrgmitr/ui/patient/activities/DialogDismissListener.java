/*
 * Both MyAlertDialog callbacks dismiss the dialog given at construction and do nothing else, so
 * either button only closes it.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DialogDismissListener implements MyAlertDialog.DialogCallback {

    public final MyAlertDialog dialog;

    public DialogDismissListener(MyAlertDialog dialog) {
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
