/*
 * Dialog callback that dismisses its MyAlertDialog on either button; onSubmit uses it when a
 * reschedule slot is chosen but the consent box is unchecked.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class RescheduleTermsDialogListener implements MyAlertDialog.DialogCallback {
    public final MyAlertDialog dialog;

    public RescheduleTermsDialogListener(MyAlertDialog dialog) {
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
