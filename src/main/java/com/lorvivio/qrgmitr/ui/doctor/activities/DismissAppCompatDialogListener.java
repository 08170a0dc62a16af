/*
 * Click listener that dismisses the AppCompat AlertDialog passed to its constructor, whatever view
 * was clicked.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

public final class DismissAppCompatDialogListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissAppCompatDialogListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
