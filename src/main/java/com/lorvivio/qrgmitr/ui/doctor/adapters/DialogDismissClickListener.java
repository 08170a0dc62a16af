/*
 * Dismisses the given AppCompat dialog on click, behaving the same as DialogCancelClickListener.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
