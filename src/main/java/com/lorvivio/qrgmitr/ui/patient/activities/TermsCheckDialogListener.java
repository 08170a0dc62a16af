/*
 * Dialog callback that dismisses its MyAlertDialog on either button; onSubmit uses it when no
 * reschedule grid is shown, bookingMode is 4 and the box is unchecked.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class TermsCheckDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public TermsCheckDialogListener(MyAlertDialog dialog) {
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
