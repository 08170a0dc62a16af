/*
 * Dismisses the dialog it was built with on either the positive or the negative button, so an
 * error dialog closes whichever button is pressed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class ErrorDialogListener implements MyAlertDialog.DialogCallback {
    
    public final MyAlertDialog dialog;
    
    public ErrorDialogListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }
    
    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
