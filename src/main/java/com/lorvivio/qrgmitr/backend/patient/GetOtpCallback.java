/*
 * Turns the encrypted OTP reply into a GetOtpPojo and hands it to the OtpApi listener. A
 * successful reply goes to onSuccess; anything else goes to onError with either the server's
 * friendly message or error_response. It performs no api-code or client token check, so it never
 * triggers a logout.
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

public final class GetOtpCallback implements Callback<ServiceResponse> {

    public final OtpApi.OtpCallback listener;
    public final Context context;

    public GetOtpCallback(OtpApi.OtpCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        GetOtpPojo result = new GetOtpPojo();
        try {
            String decryptValue = AesCipher.decrypt(response.body().getData()).trim();

            Gson gson = new Gson();
            result = gson.fromJson(decryptValue, GetOtpPojo.class);
        } catch (Exception e) {
            result = null;
        }
        if (result != null) {
            if (result.getIsSuccessful()) {
                listener.onSuccess(result);
            } else {
                // StringUtils.isEmpty treats both a null and an empty friendly message as absent,
                // so either one falls back to error_response.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(result.getFriendlyMessage()))
                    listener.onError(result.getFriendlyMessage());
                else {
                    String errorString = context.getString(R.string.error_response);
                    listener.onError(errorString);
                }
            }
        } else {
            listener.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures use the same error_response string as an unparsable reply.
        String errorString = context.getString(R.string.error_response);
        listener.onError(errorString);
    }
}
