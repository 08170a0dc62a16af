package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons only dismiss the dialog. Nothing is retried, so the screen stays empty until it is
 * restarted.
 */
public final class NoInternetDialogListener implements MyAlertDialog.DialogCallback {
    
    public final MyAlertDialog dialog;
    
    public NoInternetDialogListener(MyAlertDialog dialog) {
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
