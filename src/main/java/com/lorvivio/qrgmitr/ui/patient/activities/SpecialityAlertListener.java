/*
 * Dialog callback that dismisses the given MyAlertDialog on either button and does nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class SpecialityAlertListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public SpecialityAlertListener(MyAlertDialog dialog) {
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
