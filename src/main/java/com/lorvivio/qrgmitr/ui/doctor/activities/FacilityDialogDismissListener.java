/*
 * Callback for a MyAlertDialog that closes the dialog on either button and does nothing else.
 * FacilitySpinnerListener passes it to its offline alert.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class FacilityDialogDismissListener implements MyAlertDialog.DialogCallback {
    /**
     * Set once in the constructor, and dismissed by both callbacks.
     */
    public final MyAlertDialog dialog;

    public FacilityDialogDismissListener(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
    }

    @Override // com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog.DialogCallback
    public final void onPositiveClick() {
        this.dialog.dismiss();
    }

    @Override // com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog.DialogCallback
    public final void onNegativeClick() {
        this.dialog.dismiss();
    }
}
