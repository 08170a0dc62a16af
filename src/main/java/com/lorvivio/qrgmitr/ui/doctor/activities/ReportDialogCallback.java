/*
 * Dismisses the given alert dialog whether its positive or negative button is pressed.
 * DrMyReportsActivity uses it for the no-internet dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

 public final class ReportDialogCallback implements MyAlertDialog.DialogCallback {

        public final MyAlertDialog dialog;

        public ReportDialogCallback(MyAlertDialog dialog) {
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
