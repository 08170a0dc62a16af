/*
 * Closes an androidx AlertDialog when the bound view is tapped. Every type value, including
 * unknown ones, leads to the same dismiss call.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * The appcompat dialog, not the platform one used by DialogCloseListener, so each listener
     * fits only its own dialog kind.
     */
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int type;

    public DialogDismissListener(androidx.appcompat.app.AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        androidx.appcompat.app.AppCompatDialog appCompatDialog = this.dialog;
        switch (type) {
            case 0:
                int requestCode = HTMLViewActivity.REQUEST_CODE;
                appCompatDialog.dismiss();
                return;
            case 1:
                appCompatDialog.dismiss();
                return;
            default:
                appCompatDialog.dismiss();
                return;
        }
    }
}
