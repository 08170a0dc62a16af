/*
 * Dialog callback that dismisses its MyAlertDialog on either button and does nothing more;
 * showErrorDialog passes in the dialog it creates so the same dialog closes.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class ErrorDialogListener implements MyAlertDialog.DialogCallback {
    public ErrorDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    private final MyAlertDialog dialog;

    @Override
    public final void onPositiveClick() {

        dialog.dismiss();
    }

    @Override
    public final void onNegativeClick() {

        dialog.dismiss();
    }
}
