/*
 * Handles the saved-radiology response for a SpecialData row and stores it on the host. When the
 * response succeeded and its first data group holds at least one record, it opens the host's
 * radiology dialog, passing true and that first record's advice ID. A successful response with an
 * empty first group shows "No records", and an unsuccessful one only updates the stored response.
 * Errors are shown as toasts.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.PatientRequests;
import com.lorvivio.qrgmitr.models.doctor.response.SavedRadiologyPojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;

public final class RadiologyLoadListener implements PatientRequests.SavedRadiologyCallback {
    public final TrackPatientAdapter host;
    public final SpecialData specialData;

    public RadiologyLoadListener(TrackPatientAdapter host, SpecialData specialData) {
        this.host = host;
        this.specialData = specialData;
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(this.host.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(SavedRadiologyPojo savedRadiologyPojo) {
        TrackPatientAdapter adapter = this.host;
        adapter.radiologyPojo = savedRadiologyPojo;

        if (savedRadiologyPojo.getSuccessful()) {
            // Precondition: the response's data list must contain at least one group, because only
            // the first group and its first record are read.
            if (adapter.radiologyPojo.getData().get(0).getData().size() > 0) {
                SpecialData sData = this.specialData;
                int radiologyId = adapter.radiologyPojo.getData().get(0).getData().get(0).getRadiologyAdviceId();

                adapter.showRadiologyDialog(sData, true, radiologyId);
            } else {
                Toast.makeText(adapter.activity, "No records", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
