package com.lorvivio.qrgmitr.ui.doctor.adapters;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Confirm and dismiss both call B(false, false), so both buttons give the same result.
 */
public final class AlertDialogCallback implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDialogCallback(MyAlertDialog dialog) {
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
