/*
 * Checkbox listener for one RadiologyAdapter row. On each change it stores the new checked state
 * on that row's item and reports the state, position and item to the adapter's listener.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.CompoundButton;

import com.lorvivio.qrgmitr.models.patient.response.RadiologyData;

import java.util.ArrayList;

public final class RadiologyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RadiologyAdapter adapter;
    public final int position;

    public RadiologyCheckChangeListener(RadiologyAdapter radiologyAdapter, int i) {
        this.adapter = radiologyAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.position;
        RadiologyAdapter radiologyAdapter = this.adapter;
        ArrayList<RadiologyData> arrayList = radiologyAdapter.items;
        try {
            // The flag is set before the callback, so the listener sees the item already updated.
            arrayList.get(i).setChkd(isChecked);
            // The adapter's listener must be non-null; only an out-of-range index is caught here.
            RadiologyAdapter.OnRadiologyCheckListener listener = radiologyAdapter.listener;
            arrayList.get(i).getRadiologyService();
            listener.onCheckChanged(isChecked, i, arrayList.get(i));
        } catch (IndexOutOfBoundsException ignored) {
            // The position is no longer in the list
        }
    }
}
