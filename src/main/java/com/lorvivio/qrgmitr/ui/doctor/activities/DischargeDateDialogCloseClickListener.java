/*
 * Click listener that closes the AndroidX AlertDialog it holds; it ignores which view was clicked,
 * so it can serve any button of that dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

public final class DischargeDateDialogCloseClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DischargeDateDialogCloseClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
