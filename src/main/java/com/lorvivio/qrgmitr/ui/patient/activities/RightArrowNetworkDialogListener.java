/*
 * Dialog callback that dismisses its MyAlertDialog on either button; onClickRightArrow pairs it
 * with the no-internet dialog shown when the forward step cannot load.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class RightArrowNetworkDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public RightArrowNetworkDialogListener(MyAlertDialog dialog) {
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
