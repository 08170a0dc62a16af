/*
 * Button handler for the camera-permission dialog on MyAppointmentDetailActivity. It dismisses the
 * dialog and shows a short toast saying the app needs the camera, and it does not ask again.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;
import android.widget.Toast;

public final class CameraPermissionDeniedListener implements DialogInterface.OnClickListener {

    public final MyAppointmentDetailActivity activity;

    public CameraPermissionDeniedListener(MyAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Toast.makeText(activity, "App required the camera permission to work properly", Toast.LENGTH_SHORT).show();
    }
}
