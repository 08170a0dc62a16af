/*
 * Dialog callback that dismisses the MyAlertDialog given to its constructor, whichever of its two
 * buttons is pressed, and does nothing else.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class AlertDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public AlertDismissListener(MyAlertDialog dialog) {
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
