/*
 * Writes the reason picked in the appointment detail spinner into the activity's
 * cancellationReason field, storing "NA" when the prompt row is picked.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonData;

import java.util.List;

public final class CancelReasonSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final MyAppointmentDetailActivity activity;
    /**
     * Reason records in row order, without the prompt row that sits in front of them.
     */
    public final List reasons;

    public CancelReasonSpinnerListener(MyAppointmentDetailActivity activity, List reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Row 0 is the prompt, so position 2 reads reasons.get(1) and stores that record's value
        // as a string.
        if (arg2 > 0) {
            activity.cancellationReason =  ((GetAppointmentCancelReasonData)reasons.get(arg2 - 1)).getValue().toString();
        } else {
            activity.cancellationReason = "NA";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
