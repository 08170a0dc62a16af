/*
 * Records the cancellation reason picked in the spinner on the adapter's naText field.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonData;

import java.util.List;

/**
 * OnItemSelectedListener for cancel reason spinner in AppointmentHistoryAdapter.
 */
public final class CancelReasonSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final AppointmentHistoryAdapter presenter;
    public final List<GetAppointmentCancelReasonData> reasons;

    public CancelReasonSelectedListener(AppointmentHistoryAdapter presenter, List<GetAppointmentCancelReasonData> reasons) {
        this.presenter = presenter;
        this.reasons = reasons;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int call_type, long l) {
        // Spinner position 0 is the prompt, so position p maps to reasons.get(p - 1). Picking
        // position 2 stores the value of the second reason, and picking the prompt stores "NA".
        if (call_type > 0) {
            presenter.naText = reasons.get(call_type - 1).getValue().toString();
        } else {
            presenter.naText = "NA";
        }
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
    }
}
