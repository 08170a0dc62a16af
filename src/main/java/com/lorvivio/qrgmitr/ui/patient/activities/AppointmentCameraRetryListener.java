/*
 * Dialog button handler that dismisses the dialog and asks again for every permission in the
 * activity's perms array, using request code 1991, the same code CameraPermissionRetryListener
 * uses.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class AppointmentCameraRetryListener implements DialogInterface.OnClickListener {

    public final AppointmentDetailActivity activity;

    public AppointmentCameraRetryListener(AppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ActivityCompat.requestPermissions(activity, activity.perms, 1991);
    }
}
