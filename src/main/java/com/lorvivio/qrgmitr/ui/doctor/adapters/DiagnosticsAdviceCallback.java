/*
 * Handles the server's reply to saving diagnostics advice for a row of TrackPatientAdapter. It
 * reads the activity, the radiology selection and the refresh listener from that adapter. Both
 * paths first hide the progress indicator shown before the request.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.PatientRequests;
import com.lorvivio.qrgmitr.models.patient.response.RadiologyAdvisePojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class DiagnosticsAdviceCallback implements PatientRequests.RadiologyAdviseResultCallback {
    public final TrackPatientAdapter host;

    public DiagnosticsAdviceCallback(TrackPatientAdapter adapterRef) {
        this.host = adapterRef;
    }

    @Override
    public final void onError(String errMsg) {
        AppUtils.hideProgress();
        Toast.makeText(host.activity, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(RadiologyAdvisePojo pojo) {
        AppUtils.hideProgress();
        // On an unsuccessful response, checkedRadiologies is kept and no refresh is requested.
        if (pojo.getSuccessful()) {
            Toast.makeText(host.activity, "Diagnostics Advice has been saved successfully", Toast.LENGTH_SHORT).show();
            // Replacing the list drops the radiologies just saved, so the next advice starts with
            // none selected.
            host.checkedRadiologies = new ArrayList<>();
            host.refreshListener.onAction("Refresh");
        }
    }
}
