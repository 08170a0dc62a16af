package com.lorvivio.qrgmitr.ui.doctor.adapters;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Confirm and dismiss both call dismiss(), so both buttons give the same result.
 */
public final class AlertDialogCallback implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDialogCallback(MyAlertDialog dialog) {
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
