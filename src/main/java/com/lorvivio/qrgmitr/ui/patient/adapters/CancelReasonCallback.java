/*
 * Fills an appointment's cancellation-reason spinner from the cancel-reason API response and wires
 * a selection listener that records the chosen reason on the AppointmentHistoryAdapter. On success
 * the spinner gets a prompt entry followed by one entry per reason. On error the message is shown
 * in a dialog. Both paths act only while the adapter's activity is started, and both hide the
 * progress indicator when they do act.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentCancelReasonApi;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonData;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for AppointmentCancelReasonApi for AppointmentHistoryAdapter.
 */
public final class CancelReasonCallback implements AppointmentCancelReasonApi.CancelReasonCallback {

    public final AppointmentHistoryAdapter presenter;
    public final Spinner spinner;
    public final String appointmentKey;

    /**
     * The appointment key (the caller passes the hospital name) is only used on error, as the
     * title of the message.
     */
    public CancelReasonCallback(AppointmentHistoryAdapter presenter, Spinner spinner, String appointmentKey) {
        this.presenter = presenter;
        this.spinner = spinner;
        this.appointmentKey = appointmentKey;
    }

    @Override
    public void onSuccess(GetAppointmentCancelReasonPojo value) {
        // If the data is null or empty, or the activity is no longer started, the call returns
        // without touching the spinner or the progress indicator.
        if (presenter.activity.isStarted
                && (value.getData() != null && value.getData().size() > 0)) {
            List<String> reasonList = new ArrayList<>();
            // The prompt takes index 0, so each reason sits one position later than in the
            // response list; CancelReasonSelectedListener undoes this offset.
            reasonList.add(presenter.activity.getString(R.string.cancellation_reason));
            for (GetAppointmentCancelReasonData reasonData : value.getData()) {
                reasonList.add(reasonData.getText());
            }
            List<GetAppointmentCancelReasonData> selectedReason = value.getData();
            ArrayAdapter clientName = new ArrayAdapter(presenter.activity, R.layout.spinner_row, reasonList);
            spinner.setAdapter(clientName);
            AppUtils.hideProgress();
            spinner.setOnItemSelectedListener(new CancelReasonSelectedListener(presenter, selectedReason));
        }
    }

    @Override
    public void onError(String msg1) {
        if (presenter.activity.isStarted) {
            AppUtils.hideProgress();
            presenter.activity.showMessageDialog(msg1, appointmentKey);
        }
    }
}
