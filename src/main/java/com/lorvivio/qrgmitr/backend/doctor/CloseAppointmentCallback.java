/*
 * Handles the reply to a close-appointment save and reports it through the CloseAppointment dialog
 * held by a SubmitCallback. The reply is decrypted, parsed as DrReasonsListPojo and checked for
 * ApiCode 1 and then IsSuccessful. On success the dialog shows a confirmation and opens
 * DrViewAppointmentsActivity. Other outcomes show an error text in the dialog, and a non-1 ApiCode
 * starts the session-expired flow.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewAppointmentsActivity;
import com.lorvivio.qrgmitr.ui.doctor.dialogs.CloseAppointment;
import com.lorvivio.qrgmitr.ui.doctor.dialogs.SubmitCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CloseAppointmentCallback implements Callback<ServiceResponse> {

    public final Context context;
    /**
     * Declared as SaveRemarkCallback but only ever set from a SubmitCallback in the constructor,
     * which is what lets every cast back to SubmitCallback below succeed.
     */
    public final SaveAppointmentRemark.SaveRemarkCallback listener;

    /**
     * The assignment compiles because SubmitCallback is a subtype of
     * SaveAppointmentRemark.SaveRemarkCallback.
     */
    public CloseAppointmentCallback(SubmitCallback saveRemarkCallbackListener, final Activity activity) {
        this.listener = saveRemarkCallbackListener;
        this.context = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // A decryption or parsing failure clears the result, so it shows error_request_failed
        // just as a null result from Gson does.
        DrReasonsListPojo remarksResponse = new DrReasonsListPojo();
        try {
            String data = response.body().getData();
            String decryption = AesCipher.decrypt(data).trim();
            Gson gson = new Gson();
            remarksResponse = gson.fromJson(decryption, DrReasonsListPojo.class);
        } catch (Exception e) {
            remarksResponse = null;
        }
        if (remarksResponse != null) {
            if (remarksResponse.getApiCode() == 1) {
                if (remarksResponse.getIsSuccessful()) {
                    // dialog.getActivity() supplies the Intent's context, so the dialog needs to
                    // be attached to its activity when the reply arrives.
                    CloseAppointment dialog = ((SubmitCallback) listener).appointment;
                    dialog.showMessage("Successfully Saved");
                    dialog.startActivity(new Intent(dialog.getActivity(), DrViewAppointmentsActivity.class));
                } else {
                    if (remarksResponse.getFriendlyMessage().length() > 0) {
                        ((SubmitCallback) listener).appointment.showMessage(remarksResponse.getFriendlyMessage());
                    } else {
                        ((SubmitCallback) listener).appointment.showMessage(context.getString(R.string.error_response));
                    }
                }
            } else {
                // No dialog message is shown on this path; the progress indicator is closed before
                // the session-expired handling.
                AppUtils.dismissProgress();
                AppUtils.showSessionExpired(context);
            }

        } else {
            ((SubmitCallback) listener).appointment.showMessage(context.getString(R.string.error_request_failed));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        ((SubmitCallback) listener).appointment.showMessage(context.getString(R.string.error_response));
    }
}
