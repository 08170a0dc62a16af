/*
 * Handles the "No" button of the reschedule confirmation by dismissing the dialog, leaving the
 * appointment unchanged.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.DialogInterface;

public final class RescheduleCancelListener implements DialogInterface.OnClickListener {
    public RescheduleCancelListener() {
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
