/*
 * Dialog callback that dismisses its MyAlertDialog on either the positive or the negative button,
 * and does nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class HospitalDialogDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public HospitalDialogDismissListener(MyAlertDialog dialog) {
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
