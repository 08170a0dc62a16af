/*
 * Turns the cancellation reasons returned for the appointment detail screen into spinner rows,
 * with a localized prompt as the first row ahead of the server texts. It then installs a
 * CancelReasonSpinnerListener over the same raw reason list, so spinner position n maps to list
 * item n-1. Both success and error hide the progress dialog, and both do nothing at all once the
 * activity's isActive flag is false.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentCancelReasonApi;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonData;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppointmentCancelReasonCallback implements AppointmentCancelReasonApi.CancelReasonCallback {
    public final MyAppointmentDetailActivity activity;
    public final Spinner spinner;

    public AppointmentCancelReasonCallback(MyAppointmentDetailActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(GetAppointmentCancelReasonPojo getAppointmentCancelReasonPojo) {
        // Responses that arrive after the screen is no longer active are ignored entirely.
        if (activity.isActive) {
            // When the data is null or empty, the spinner is left untouched and the progress
            // dialog is hidden.
            if (getAppointmentCancelReasonPojo.getData() != null && getAppointmentCancelReasonPojo.getData().size() > 0) {
                List<String> cancelReasonArray = new ArrayList<>();
                // The prompt takes row 0, so reasons [A, B] become rows [prompt, A, B].
                cancelReasonArray.add(activity.getString(R.string.cancellation_reason));

                for (GetAppointmentCancelReasonData data : getAppointmentCancelReasonPojo.getData()) {
                    cancelReasonArray.add(data.getText());
                }

                List<GetAppointmentCancelReasonData> cancellationReasons = getAppointmentCancelReasonPojo.getData();
                ArrayAdapter<String> cancellationReasonAdapter = new ArrayAdapter<>(activity, R.layout.spinner_row, cancelReasonArray);
                spinner.setAdapter(cancellationReasonAdapter);

                AppUtils.hideProgressDialog();

                // The listener gets the same list the rows were built from, in the same order,
                // which keeps its position-minus-one lookup aligned with the adapter.
                spinner.setOnItemSelectedListener(new CancelReasonSpinnerListener(activity, cancellationReasons));
            } else {
                AppUtils.hideProgressDialog();
            }
        }
    }

    @Override
    public void onError(String reason) {
        if (activity.isActive) {
            AppUtils.hideProgressDialog();
            // The error dialog is shown together with the hospital name of the appointment being
            // viewed.
            activity.showErrorDialog(reason, activity.appointmentDetail.getHospitalName());
        }
    }
}
