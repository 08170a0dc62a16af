/*
 * Handles the "Yes" button of the reschedule confirmation. It closes the dialog, then, with a
 * network available, sends the appointment id and transaction id from the activity's
 * appointmentData to RescheduleApi, and RescheduleResultListener receives the answer. Without a
 * network the activity's no-internet dialog is shown. A JSONException while building the request
 * hides the progress indicator and shows the generic error_response message.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.DialogInterface;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.RescheduleApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RescheduleConfirmListener implements DialogInterface.OnClickListener {
    public RescheduleConfirmListener(RescheduleClickListener rescheduleclicklistener) {
        this.parent = rescheduleclicklistener;
    }

    private final RescheduleClickListener parent;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (AppUtils.isNetworkConnected(parent.activity)) {
            AppUtils.showProgress(parent.activity);
            String valueOf = String.valueOf(parent.activity.appointmentData.getAppointmentId());
            String transactionID = parent.activity.appointmentData.getTransactionID();
            AppUtils.showProgress(parent.activity);
            try {
                RescheduleApi.rescheduleAppointment(parent.activity, valueOf, transactionID, new RescheduleResultListener(parent.activity));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                AppUtils.hideProgress();
                parent.activity.showErrorDialog(parent.activity.getString(R.string.error_response));
            }
        } else {
            parent.activity.showNoInternetDialog();
        }


    }
}
