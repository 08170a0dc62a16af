/*
 * Handles the button of the permission-denied dialog on the edit profile screen. It closes the
 * dialog first, then shows a short toast saying the app needs its permissions.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;
import android.widget.Toast;

public final class PermissionDeniedDialogListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Toast.makeText(activity, "App required all required permission to work properly", Toast.LENGTH_SHORT).show();
    }

    public PermissionDeniedDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }
}
