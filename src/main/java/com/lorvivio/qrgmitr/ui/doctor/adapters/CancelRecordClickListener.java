/*
 * Closes a confirmation dialog on an admitted patient row and reports the toggle at that row as
 * off to the adapter's listener.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class CancelRecordClickListener implements View.OnClickListener {
    public final DrAdmittedPatientAdapter adapter;
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Adapter position captured when the listener is created and passed unchanged to onToggle.
     */
    public final int position;

    public CancelRecordClickListener(DrAdmittedPatientAdapter adapter, androidx.appcompat.app.AlertDialog dialog, LinearLayoutCompat linearWrapper, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        adapter.listener.onToggle(position, false);
    }
}
