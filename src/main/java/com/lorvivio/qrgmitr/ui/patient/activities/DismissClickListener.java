/*
 * Dismisses the dialog that reports the click, for any button; the which argument is never read.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
