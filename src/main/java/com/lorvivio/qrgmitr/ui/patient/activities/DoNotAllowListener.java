/*
 * Negative-button handler for a permission prompt in PreventAppointmentDetails: it closes the
 * prompt and shows a short toast saying the app needs its permissions, without requesting them
 * again.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;
import android.widget.Toast;

public final class DoNotAllowListener implements DialogInterface.OnClickListener {
    public final PreventAppointmentDetails activity;

    public DoNotAllowListener(PreventAppointmentDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Toast.makeText(activity, "App required all required permission to work properly", Toast.LENGTH_SHORT).show();
    }
}
