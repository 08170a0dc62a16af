/*
 * Dialog callback that dismisses the given MyAlertDialog whichever button is pressed and takes no
 * further action.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DischargeAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public DischargeAlertListener(MyAlertDialog dialog) {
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
