/*
 * Handles the reply to the state-by-country request. The data field is decrypted and parsed into a
 * StateByCountryPojo. It is checked for api code 1 and for a client id and token matching the
 * saved values, then sent to onStateListLoaded or onError. A session mismatch hides the progress
 * dialog and runs the invalid-session handler instead. Unreadable bodies and transport failures
 * reach onError with string resources.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.StateByCountryPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationErrorCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StateListCallback implements Callback<ServiceResponse> {
    /**
     * Declared as the listener type, but it is only ever set from a RegistrationErrorCallback, so
     * the casts to that type below always succeed.
     */
    public final StateByCountryApi.StateByCountryListener callback;
    public final Context context;

    /**
     * The RegistrationActivity is kept as a Context for string lookups and the invalid-session
     * handler.
     */
    public StateListCallback(RegistrationErrorCallback callback, RegistrationActivity context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Null start: a failed decrypt or parse, or empty text, leaves null and reports an error.
        StateByCountryPojo pojo = null;
        try {
            // A null body throws here and falls through to the error_response path.
            String res = response.body().getData();
            String decrypted = AesCipher.decrypt(res).trim();
            pojo = new Gson().fromJson(decrypted, StateByCountryPojo.class);
        } catch (Exception ex) {
            // keeps pojo null when the body can't be decrypted or parsed
        }

        if (pojo != null) {
            // A reply fails unless the api code is 1 and both saved identifiers match exactly.
            if (pojo.getApiCode() == 1 && pojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                    && pojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (pojo.getIsSuccessful()) {
                    ((RegistrationErrorCallback) callback).onStateListLoaded(pojo);
                } else {
                    // A non-empty server message is passed through; an empty one becomes
                    // error_response.
                    if (pojo.getFriendlyMessage().length() > 0) {
                        String frdlyMsg = pojo.getFriendlyMessage();
                        ((RegistrationErrorCallback) callback).onError(frdlyMsg);
                    } else {
                        String errorResponse = context.getString(R.string.error_response);
                        ((RegistrationErrorCallback) callback).onError(errorResponse);
                    }
                }
            } else {
                // No listener method runs on a session mismatch, so the dialog is hidden here.
                AppUtils.hideProgressDialog();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            // Reached for unreadable or unparsable replies.
            String errorResponse = context.getString(R.string.error_response);
            ((RegistrationErrorCallback) callback).onError(errorResponse);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures use error_request_failed, unlike the error_response text for bad
        // bodies.
        String errorResponse = context.getString(R.string.error_request_failed);
        ((RegistrationErrorCallback) callback).onError(errorResponse);
    }
}
