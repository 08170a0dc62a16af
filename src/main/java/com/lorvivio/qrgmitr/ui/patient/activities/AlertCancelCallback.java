/*
 * Both buttons of the MyAlertDialog only dismiss it, and nothing else runs, so the owning screen
 * stays exactly as it was.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertCancelCallback implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertCancelCallback(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
    }

    @Override
    public final void onPositiveClick() {
        dialog.dismiss();
    }
}
