/*
 * Closes the dialog it was built with, whichever button is pressed; the positive and negative
 * clicks both just call dismiss on that same dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DismissDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public DismissDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onNegativeClick() {
        dialog.dismiss();
    }

    @Override public final void onPositiveClick() {
        dialog.dismiss();
    }
}
