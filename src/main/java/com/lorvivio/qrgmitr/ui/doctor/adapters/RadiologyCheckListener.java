/*
 * Keeps the checkedRadiologies list of TrackPatientAdapter in step with checkbox changes reported
 * by RadiologyAdapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import com.lorvivio.qrgmitr.models.patient.response.RadiologyData;

public final class RadiologyCheckListener implements RadiologyAdapter.OnRadiologyCheckListener {
    // When set, checked items already in the list are only marked; otherwise they are added to or removed from it
    public final boolean editMode;
    public final TrackPatientAdapter adapter;

    public RadiologyCheckListener(boolean editMode, TrackPatientAdapter trackPatientAdapter) {
        this.editMode = editMode;
        this.adapter = trackPatientAdapter;
    }

    @Override
    public final void onCheckChanged(Boolean bool, int i, RadiologyData radiologyData) {
        boolean booleanValue = bool.booleanValue();
        TrackPatientAdapter trackPatientAdapter = this.adapter;
        if (booleanValue) {
            if (this.editMode) {
                // In edit mode the reported position is used as an index into checkedRadiologies,
                // so the two lists must share the same order and length.
                trackPatientAdapter.checkedRadiologies.get(i).setChkd(true);
            } else {
                // New selections are inserted at the front, so the latest choice comes first.
                trackPatientAdapter.checkedRadiologies.add(0, radiologyData);
            }
        } else {
            radiologyData.setChkd(false);
            if (!this.editMode) {
                // Removal finds the item by equals; if the item is not in the list, nothing
                // changes.
                trackPatientAdapter.checkedRadiologies.remove(radiologyData);
            }
        }
    }
}
