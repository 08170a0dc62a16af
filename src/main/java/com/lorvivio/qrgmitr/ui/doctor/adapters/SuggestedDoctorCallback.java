/*
 * Receives the suggested doctors reply for a track patient row. A non-empty list replaces
 * adapter.doctors and resets the doctor field to empty with a Select doctor hint. A null or empty
 * list shows a toast and keeps the old list.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.SuggestedDoctorsRequester;
import com.lorvivio.qrgmitr.models.patient.response.SuggestedDoctorPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SuggestedDoctorCallback implements SuggestedDoctorsRequester.SuggestedDoctorsCallback {
    public final TrackPatientAdapter adapter;

    public SuggestedDoctorCallback(TrackPatientAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(SuggestedDoctorPojo pojo) {
        TrackPatientAdapter parent = adapter;
        if (pojo.getData() != null && pojo.getData().size() > 0) {
            if (parent.doctorText != null) {
                parent.doctorText.setText("");
            }
            if (parent.doctorText != null) {
                parent.doctorText.setHint("Select doctor");
            }
            parent.doctors = pojo.getData();
        } else {
            Toast.makeText(parent.activity, "No data found.", Toast.LENGTH_SHORT).show();
        }
        // The progress dialog is hidden after either branch, and onError hides it as well.
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onError() {
        AppUtils.hideProgressDialog();
    }
}
