package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Used by the no-internet dialog. Both buttons just dismiss the dialog passed at construction,
 * which is the same one that calls back.
 */
public final class AlertDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDismissListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closes the dialog when the positive button is clicked.
     */
    @Override
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }

    /**
     * Closes the dialog when the negative button is clicked.
     */
    @Override
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }


}
