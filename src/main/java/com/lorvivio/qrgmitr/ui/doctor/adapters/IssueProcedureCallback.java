/*
 * Handles the reply to a saved issue-procedure request made for a TrackPatientAdapter. An error
 * message is shown as a short toast on the host's activity. A reply is always stored on the host
 * first, and only a successful one reopens the host's issue-procedure dialog for the same
 * SpecialData, with true and the first saved advice id.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.PatientRequests;
import com.lorvivio.qrgmitr.models.doctor.response.IssueProcedureAdviceData;
import com.lorvivio.qrgmitr.models.doctor.response.SavedIssueProcedureAdviceData;
import com.lorvivio.qrgmitr.models.doctor.response.SavedIssueProcedurePojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;

public final class IssueProcedureCallback implements PatientRequests.SavedIssueProcedureCallback {
    public final TrackPatientAdapter host;
    public final SpecialData data;

    public IssueProcedureCallback(TrackPatientAdapter host, SpecialData data) {
        this.host = host;
        this.data = data;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(host.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(SavedIssueProcedurePojo o) {
        // The response is stored before the success check, so the host keeps even an unsuccessful
        // reply.
        host.savedIssueProcedure = o;
        if (host.savedIssueProcedure.getSuccessful()) {
            // Takes index 0 of both the outer and the inner data lists; either list being empty
            // throws IndexOutOfBoundsException.
            SavedIssueProcedureAdviceData sipD = host.savedIssueProcedure.getData().get(0);
            IssueProcedureAdviceData ipad = sipD.getData().get(0);
            int procedureId = ipad.getIssueProcedureAdviceId();
            host.showIssueProcedureDialog(data, true, procedureId);
        }
    }
}
