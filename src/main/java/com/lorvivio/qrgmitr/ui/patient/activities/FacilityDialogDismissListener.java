/*
 * Dialog callback that dismisses the MyAlertDialog passed to its constructor on either the
 * positive or the negative button, with no other effect.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class FacilityDialogDismissListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public FacilityDialogDismissListener(MyAlertDialog dialog) {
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
