/*
 * Dialog button handler for DrTrackPatientActivity, chosen by mode. Mode 0 closes the dialog and
 * shows a toast about the camera permission. Any other mode opens the system document picker for
 * images and PDFs.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final DrTrackPatientActivity activity;
    public final int mode;

    public PermissionDialogClickListener(DrTrackPatientActivity drTrackPatientActivity, int i) {
        this.mode = i;
        this.activity = drTrackPatientActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DrTrackPatientActivity drTrackPatientActivity = this.activity;
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                Toast.makeText(drTrackPatientActivity, "App required the camera permission to work properly", Toast.LENGTH_SHORT).show();
                break;
            default:
                // The accepted types come from the EXTRA_MIME_TYPES array. Multiple selection is
                // allowed, so the result may hold several documents.
                String[] strArr = {"image/*", "application/pdf"};
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*|application/pdf");
                intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                // The result comes back to the activity under filePickRequestCode, and the dialog
                // is dismissed only after the picker is launched.
                drTrackPatientActivity.startActivityForResult(intent, drTrackPatientActivity.filePickRequestCode);
                dialogInterface.dismiss();
                break;
        }
    }
}
