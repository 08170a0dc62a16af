/*
 * Positive-button handler for the permission prompt in PreventAppointmentDetails: it closes the
 * prompt and asks again for the permissions listed in activity.cameraPermissions.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PreventAppointmentCallPermissionListener implements DialogInterface.OnClickListener {
    public final PreventAppointmentDetails activity;

    public PreventAppointmentCallPermissionListener(PreventAppointmentDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The result arrives in the activity's onRequestPermissionsResult with request code 1991,
        // so any check there must use that same code.
        ActivityCompat.requestPermissions(activity, activity.cameraPermissions, 1991);
    }
}
