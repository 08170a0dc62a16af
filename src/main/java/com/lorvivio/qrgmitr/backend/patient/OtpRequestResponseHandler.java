/*
 * Handles the reply to an OTP request as a Retrofit callback. It decrypts the encrypted data field
 * of the response, parses it into a GetOtpPojo and reports to an OtpApi.OtpCallback. The listener
 * gets the parsed object only on success; every other outcome becomes a single onError call with a
 * message string.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpRequestResponseHandler implements Callback<ServiceResponse> {

    /**
     * Both fields are set once in the constructor and read on each callback.
     */
    public final OtpApi.OtpCallback listener;
    public final Context context;

    public OtpRequestResponseHandler(OtpApi.OtpCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // This default instance is cleared when decrypt or parse throws, so that case gets the
        // generic error text below.
        GetOtpPojo pojo = new GetOtpPojo();

        try {
            String encryptedResponse = response.body().getData();
            String decryptedResponse = AesCipher.decrypt(encryptedResponse).trim();
            // Gson returns null for empty decrypted text, which also reaches the generic-error
            // branch.
            pojo = new Gson().fromJson(decryptedResponse, GetOtpPojo.class);
        } catch (Exception e) {
            pojo = null;
        }

        Context ctx = context;
        OtpApi.OtpCallback cb = listener;

        if (pojo != null) {
            if (pojo.getIsSuccessful()) {
                cb.onSuccess(pojo);
            } else {
                // A null or empty friendly message falls back to the generic text, because
                // StringUtils.isEmpty treats both as empty.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(pojo.getFriendlyMessage())) {
                    cb.onError(pojo.getFriendlyMessage());
                } else {
                    cb.onError(ctx.getString(R.string.error_response));
                }
            }
        } else {
            cb.onError(ctx.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures get the request-failed text, which is kept apart from the
        // error_response text used for unusable replies.
        String errorMessage = context.getString(R.string.error_request_failed);
        listener.onError(errorMessage);
    }
}
