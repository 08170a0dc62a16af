/*
 * Dialog callback that dismisses the given MyAlertDialog on either button and does nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class HospitalAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public HospitalAlertListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }
}
