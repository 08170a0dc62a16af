/*
 * Click handler for a UhidSelectionDialog that forwards each click to the dialog's listener as
 * onClose, whichever view was clicked.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.adapters.UhidListAdapter;

public final class UhidPrimaryClickListener implements View.OnClickListener {
    public final UhidSelectionDialog dialog;

    public UhidPrimaryClickListener(UhidSelectionDialog dialog, UhidListAdapter adapter) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.listener.onClose();
    }
}
