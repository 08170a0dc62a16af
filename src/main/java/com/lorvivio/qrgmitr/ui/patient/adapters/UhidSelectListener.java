/*
 * Makes one UHID row the single selected row. It clears the adapter's checked states, marks the
 * tapped position, saves it through PreferenceUtils and redraws the list.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class UhidSelectListener implements View.OnClickListener {
    public final UhidListAdapter adapter;
    public final int position;

    public UhidSelectListener(UhidListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // clear every selection, then mark the tapped row
        for (int i = 0; i < this.adapter.checkedStates.size(); i++) {
            this.adapter.checkedStates.put(i, false);
        }

        this.adapter.checkedStates.put(this.position, true);

        // Stored as an int under the key "selected_uhid_position".
        PreferenceUtils.putInt(this.position, "selected_uhid_position");
        // A full refresh, so the previously checked row is redrawn unchecked too.
        this.adapter.notifyDataSetChanged();
    }
}
