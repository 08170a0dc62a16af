/*
 * Handles the negative answer of the camera permission prompt in the tele-consultation screen by
 * closing the prompt and showing a short toast that the camera permission is needed.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.DialogInterface;
import android.widget.Toast;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final DrTeleConsultationActivity activity;

    public CameraPermissionDialogListener(DrTeleConsultationActivity drTeleConsultationActivity) {
        this.activity = drTeleConsultationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The prompt is dismissed before the toast so the message is seen over the screen itself.
        dialogInterface.dismiss();
        Toast.makeText(this.activity, "App required the camera permission to work properly", Toast.LENGTH_SHORT).show();
    }
}
