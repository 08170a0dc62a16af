/*
 * Handles the encrypted appointment-history reply. The body's data field is decrypted and parsed
 * with Gson into AppointmentHistoryPojo. It is then checked against the client id and token kept
 * in preferences before being routed to the listener supplied by AppointmentHistoryApi. If the api
 * code, client id or token does not match, AppUtils ends the session instead of the listener being
 * called.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentHistoryCallback implements Callback<ServiceResponse> {
    public final AppointmentHistoryApi.AppointmentHistoryListener listener;
    /**
     * Used only to look up error strings and to pass to invalid-session handling.
     */
    public final Context context;

    public AppointmentHistoryCallback(AppointmentHistoryApi.AppointmentHistoryListener applicationListener, Context pContext) {
        listener = applicationListener;
        context = pContext;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        // Starts as an empty object; a decrypt or parse exception clears it to null so it reaches
        // the error branch below. Gson returns null for empty input, which takes the null branch.
        AppointmentHistoryPojo historyPojo = new AppointmentHistoryPojo();
        try {
            // A missing body makes body() null, and that exception lands in the catch along with
            // decrypt failures.
            String decryptRes = AesCipher.decrypt(response.body().getData()).trim();
            historyPojo = new Gson().fromJson(decryptRes, AppointmentHistoryPojo.class);
        } catch (Exception e) {
            historyPojo = null;

        }
        if (historyPojo != null) {
            // The reply counts as a valid session only when all three hold: api code 1, client id
            // equal to the stored fcm_token (NA if unset), and client token equal to the stored
            // ClientToken (empty if unset).
            if (historyPojo.getApiCode() == 1 && historyPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && historyPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (historyPojo.getIsSuccessful()) {
                    listener.onSuccess(historyPojo);
                } else {
                    // An empty friendly message falls back to the generic error_response string.
                    if (historyPojo.getFriendlyMessage().length() > 0) {
                        listener.onError(historyPojo.getFriendlyMessage());
                    } else {
                        listener.onError(context.getString(R.string.error_response));
                    }
                }
            } else {
                // The listener is not called on this path, so the loader is closed here before the
                // session is handled.
                AppUtils.dismissLoader();
                AppUtils.handleInvalidSession(context);
            }

        } else {
            listener.onError(context.getString(R.string.error_response));
        }


    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport or conversion failures use error_request_failed, which differs from the
        // error_response used for unreadable replies.
        listener.onError(context.getString(R.string.error_request_failed));
    }
}
