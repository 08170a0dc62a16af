/*
 * Handles Retrofit's reply to the admitted-patients request. The encrypted data field is
 * AES-decrypted, parsed with Gson, and the result goes to the AdmittedPatientsListener. A parsed
 * reply is accepted only when its api code is 1 and its client id and client token equal the
 * values saved in PreferenceUtils. Otherwise the progress dialog is hidden and the invalid-session
 * handler runs instead of the listener. Every other error reaches the listener through
 * onDischargeStatusLoaded as a message string.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.AdmittedPatientUhidPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.DischargeTrackerActivity;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the encrypted admitted-patient response into calls on an AdmittedPatientsListener, but only
 * after checking that the reply belongs to this device's session.
 */
public final class AdmittedPatientUhidCallback implements Callback<ServiceResponse> {
    /**
     * The listener has no separate error method, so onDischargeStatusLoaded carries both server
     * messages and error text.
     */
    public final AdmittedPatientsApi.AdmittedPatientsListener callback;
    public final Context context;

    /**
     * The DischargeTrackerActivity is kept only as a Context, used for string lookups and the
     * invalid-session handler.
     */
    public AdmittedPatientUhidCallback(AdmittedPatientsApi.AdmittedPatientsListener callback, DischargeTrackerActivity context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Starts null so that a missing body or a decrypt or parse exception is reported as an
        // error response.
        AdmittedPatientUhidPojo pojo = null;
        try {
            // A null body throws here, is caught below, and ends as the error_response message.
            String res = response.body().getData();
            String decrypted = AesCipher.decrypt(res).trim();
            pojo = new Gson().fromJson(decrypted, AdmittedPatientUhidPojo.class);
        } catch (Exception ex) {
            // leaves pojo null when the body can't be decrypted or parsed
        }

        if (pojo != null) {
            // All three conditions must hold, so a reply for another client id or token is
            // rejected even when it reports success.
            if (pojo.getApiCode() == 1 && pojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                    && pojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (pojo.getIsSuccessful()) {
                    callback.onAdmittedUhidPatientsLoaded(pojo);
                } else {
                    // An unsuccessful reply passes the server's friendly message through when it
                    // has text, else the request-failed string.
                    if (pojo.getFriendlyMessage().length() > 0) {
                        String frdlyMsg = pojo.getFriendlyMessage();
                        callback.onDischargeStatusLoaded(frdlyMsg);
                    } else {
                        String errorResponse = context.getString(R.string.error_request_failed);
                        callback.onDischargeStatusLoaded(errorResponse);
                    }
                }
            } else {
                // No listener method runs on this path, so the dialog is hidden here.
                AppUtils.hideProgressDialog();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            String errorResponse = context.getString(R.string.error_response);
            callback.onDischargeStatusLoaded(errorResponse);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures show the same error_response text as unreadable bodies.
        String errorResponse = context.getString(R.string.error_response);
        callback.onDischargeStatusLoaded(errorResponse);
    }
}
