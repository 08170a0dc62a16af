/*
 * Dialog callback that dismisses its MyAlertDialog on either button.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class DoubleDismissDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;
    /**
     * The only constructor sets this to false, so the negative button dismisses just once.
     */
    public final boolean repeat;

    public DoubleDismissDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
        this.repeat = false;
    }

    @Override
    public void onNegativeClick() {
        MyAlertDialog alertDialog = this.dialog;
        alertDialog.dismiss();
        if (this.repeat) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }
}
