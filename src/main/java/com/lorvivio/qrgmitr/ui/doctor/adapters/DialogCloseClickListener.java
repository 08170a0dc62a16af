/*
 * Closes a platform AlertDialog on click, with kind choosing the branch. Kinds 0, 1 and 2 only
 * dismiss it, while any other kind also hides the shared progress dialog before dismissing.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.activities.PreventAppointmentDetails;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogCloseClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            default: {
                boolean isActive = PreventAppointmentDetails.isActive;
                // Hiding the progress dialog before the dismiss clears any loading indicator that
                // was shown while this dialog was up.
                AppUtils.hideProgressDialog();
                dialog.dismiss();
                return;
            }
        }
    }
}
