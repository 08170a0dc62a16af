/*
 * Closes the dialog, then requests the activity's permissions array with request code 1991, so the
 * activity's permission-result handling must check for that code.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class GalleryPermissionDialogListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;
    public GalleryPermissionDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, activity.permissions,
                1991);
    }

}
