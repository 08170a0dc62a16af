/*
 * Click listener that dismisses the AlertDialog passed to its constructor. The clicked view is not
 * used.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public CancelDialogClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
