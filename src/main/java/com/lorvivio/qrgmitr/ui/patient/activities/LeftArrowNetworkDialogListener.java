/*
 * Dialog callback that dismisses its MyAlertDialog on either button; onClickLeftArrow pairs it
 * with the no-internet dialog shown when the back step cannot load.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class LeftArrowNetworkDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public LeftArrowNetworkDialogListener(MyAlertDialog dialog) {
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
