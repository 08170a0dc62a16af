/*
 * Dialog button handler that dismisses the dialog and asks again for the permissions array of
 * MyAppointmentDetailActivity, using request code 1991, which AppointmentCameraRetryListener also
 * uses.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class CameraPermissionRetryListener implements DialogInterface.OnClickListener {

    public final MyAppointmentDetailActivity activity;

    public CameraPermissionRetryListener(MyAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ActivityCompat.requestPermissions(activity, activity.permissions, 1991);
    }
}
