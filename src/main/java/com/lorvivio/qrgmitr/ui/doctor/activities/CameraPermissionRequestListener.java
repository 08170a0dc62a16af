/*
 * Handles the positive answer of the camera permission prompt. It closes the prompt and asks the
 * system for the activity's camera permissions.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class CameraPermissionRequestListener implements DialogInterface.OnClickListener {
    public final DrTeleConsultationActivity activity;

    public CameraPermissionRequestListener(DrTeleConsultationActivity drTeleConsultationActivity) {
        this.activity = drTeleConsultationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        DrTeleConsultationActivity drTeleConsultationActivity = this.activity;
        // The system reports the user's choice to the activity's onRequestPermissionsResult with
        // this same request code, 1991, so the two must agree.
        ActivityCompat.requestPermissions(drTeleConsultationActivity, drTeleConsultationActivity.cameraPermissions, 1991);
    }
}
