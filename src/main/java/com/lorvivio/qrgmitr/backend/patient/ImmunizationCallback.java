/*
 * Turns the encrypted reply to the immunization chart URL request into a call on
 * ImmunizationChartListener. The reply is decrypted and parsed into ImmunizationPojo, then
 * accepted only with api code 1 and a client id and token that match the stored values. The
 * listener then gets onSuccess with the whole pojo or onError with a message. A credential
 * mismatch hides progress and runs handleInvalidSession without calling the listener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.ImmunizationPojo;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the getimmunizationcharturl reply.
 */
public final class ImmunizationCallback implements Callback<ServiceResponse> {
    public final ImmunizationChartApi.ImmunizationChartListener listener;
    public final Context context;

    public ImmunizationCallback(ImmunizationChartApi.ImmunizationChartListener callback, Context c) {
        listener = callback;
        context = c;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // The empty object is replaced with null by any exception below, so only a parsed reply
        // reaches the checks.
        ImmunizationPojo rsp = new ImmunizationPojo();
        try {
            String respBody = response.body().getData();
            Gson gson = new Gson();
            String decryptedResponse = AesCipher.decrypt(respBody).trim();
            rsp = gson.fromJson(decryptedResponse, ImmunizationPojo.class);
        } catch (Exception ex) {
            // an unreadable or failed reply is reported to the listener below
            rsp = null;
        }
        if (rsp != null) {
            // Any other api code, or a client id or token differing from the stored preferences,
            // is treated as an invalid session.
            if (rsp.getApiCode() == 1 && rsp.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && rsp.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (rsp.getIsSuccessful()) {
                    listener.onSuccess(rsp);
                } else {
                    // A non-empty friendly message is passed through as is; an unsuccessful reply
                    // without one reports error_request_failed.
                    if (rsp.getFriendlyMessage().length() > 0) {
                        listener.onError(rsp.getFriendlyMessage());
                    } else {
                        listener.onError(context.getString(R.string.error_request_failed));
                    }
                }
            } else {
                AppUtils.hideProgress();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            listener.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures report the same error_response text as an unreadable reply, so the
        // listener cannot tell the two apart.
        listener.onError(context.getString(R.string.error_response));
    }
}
