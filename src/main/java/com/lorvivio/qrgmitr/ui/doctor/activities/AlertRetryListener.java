package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

/**
 * Both buttons of the no-internet dialog only close it. Neither one retries anything.
 */
public final class AlertRetryListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertRetryListener(MyAlertDialog myAlertDialog) {
        this.dialog = myAlertDialog;
    }

    @Override
    public final void onLeftClick() {
        this.dialog.closeDialog(false, false);
    }

    @Override
    public final void onRightClick() {
        this.dialog.closeDialog(false, false);
    }
}
