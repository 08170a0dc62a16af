/*
 * Callback for a MyAlertDialog that dismisses it on either button and does nothing else;
 * DrMyReportsHospitalListCallback uses it for the hospital-list error dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class PaymentDialogDismissListener implements MyAlertDialog.DialogCallback {
    /**
     * Set once in the constructor; both callbacks dismiss this same dialog.
     */
    public final MyAlertDialog dialog;

    public PaymentDialogDismissListener(MyAlertDialog myAlertDialog) {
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
