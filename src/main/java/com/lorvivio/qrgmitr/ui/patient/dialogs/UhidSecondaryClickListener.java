/*
 * Click handler that forwards each click to the UhidSelectionDialog's listener as onSubmit,
 * whichever view was clicked.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

public final class UhidSecondaryClickListener implements View.OnClickListener {
    public final UhidSelectionDialog dialog;

    public UhidSecondaryClickListener(UhidSelectionDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.listener.onSubmit();
    }
}
