/*
 * Button handler for a permission dialog on AppointmentDetailActivity. It dismisses the dialog and
 * shows a short toast saying the app needs its permissions, and it does not ask for them again.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;
import android.widget.Toast;

public final class AllPermissionsDeniedListener implements DialogInterface.OnClickListener {

    public final AppointmentDetailActivity activity;

    public AllPermissionsDeniedListener(AppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Toast.makeText(activity, "App required all required permission to work properly", Toast.LENGTH_SHORT).show();
    }
}
