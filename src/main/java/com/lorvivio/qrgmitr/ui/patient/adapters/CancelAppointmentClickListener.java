/*
 * Starts cancelling an appointment from the history list by opening an OTPAlert titled with the
 * hospital name, with the cancel-confirmation string as its hint. It attaches a listener that
 * loads cancel reasons into a spinner through AppointmentCancelReasonApi, using a
 * CancelReasonCallback that holds the adapter, the spinner and the hospital name. Once a reason is
 * chosen, the listener calls the activity's cancelAppointmentApi. The adapter's naText is read at
 * that point: the value "NA" blocks the call with a toast, and any other value is passed on to it.
 * Without network the click only shows the activity's internet error dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentCancelReasonApi;
import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryData;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

import org.json.JSONException;

public final class CancelAppointmentClickListener implements View.OnClickListener {
    public final AppointmentHistoryAdapter adapter;

    public final AppointmentHistoryData appointment;

    public CancelAppointmentClickListener(AppointmentHistoryAdapter adapter, AppointmentHistoryData appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            AppUtils.hideKeyboard(adapter.activity);
            OTPAlert alert = new OTPAlert();
            alert.title = appointment.getHospitalName();
            String CANCEL_MSG = adapter.activity.getString(R.string.are_you_sure_want_to_cancel_appointment);
            alert.hint = CANCEL_MSG;
            androidx.fragment.app.FragmentManager fragmentManager = adapter.activity.getSupportFragmentManager();
            String tag = AppointmentHistoryAdapter.class.getName();

            // The left and right buttons only dismiss the dialog. Cancelling happens only through
            // onReasonChosen.
            OTPAlert.ReasonListener reasonListener = new OTPAlert.ReasonListener() {
                @Override
                public void onLeftClick() {
                    alert.dismiss();
                }

                @Override
                public void onRightClick() {
                    alert.dismiss();
                }

                @Override
                public void onReasonChosen(String reason) {
                    // naText equal to "NA" means no reason has been picked yet. A toast with the
                    // empty-reason message is shown and no request is sent.
                    if (!adapter.naText.equals("NA")) {
                        // The earlier check ran when the row was tapped; this one runs at the
                        // moment the reason is submitted.
                        if (AppUtils.isNetworkAvailable(adapter.activity)) {

                            AppUtils.hideKeyboard(adapter.activity);

                            String hospitalName2 =
                                    appointment.getHospitalName();

                            adapter.activity.cancelAppointmentApi(
                                    appointment.getAppointmentId().toString(),
                                    reason,
                                    appointment.getInvoiceId(), adapter.naText, alert, hospitalName2);
                        } else {
                            AppointmentHistoryAdapter.showConnectionError(adapter);
                        }
                    } else {
                        Context context = adapter.activity;
                        Toast.makeText(context, context.getString(R.string.empty_cancellation_reason),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void populateReasons(Spinner spinner) {
                    AppUtils.hideKeyboard(adapter.activity);
                    final String hospitalName =
                            appointment.getHospitalName();
                    MyAppointmentActivity activity = adapter.activity;
                    // If getCancelReasons throws JSONException, the progress indicator is hidden
                    // and a request-failed message is shown. This happens only while
                    // activity.isStarted is true, so nothing is shown on an activity that is not
                    // started.
                    try {
                        AppointmentCancelReasonApi.getCancelReasons(activity, new
                                CancelReasonCallback(adapter, spinner, hospitalName));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (activity.isStarted) {
                            AppUtils.hideProgress();
                            activity.showMessageDialog(
                                    activity.getString(R.string.error_request_failed), hospitalName);
                        }
                    }
                }
            };

            alert.mode = 5;

            // show is called only when the fragment is neither visible nor added and a fragment
            // manager exists. The reason listener is assigned only in that case, so a dialog that
            // is not shown gets no listener.
            if (!alert.isVisible() && !alert.isAdded() && fragmentManager != null) {
                alert.show(fragmentManager, tag);
                alert.reasonListener = reasonListener;
            }

        } else {
            adapter.activity.showInternetErrorDialog();
        }
    }
}
