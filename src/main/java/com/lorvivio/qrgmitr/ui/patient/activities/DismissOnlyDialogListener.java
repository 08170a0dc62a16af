/*
 * Closes the wrapped MyAlertDialog on either a positive or a negative click and does nothing else,
 * leaving the screen as it was.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DismissOnlyDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public DismissOnlyDialogListener(MyAlertDialog dialog) {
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
