/*
 * Handles the reply to the OTP request sent by SignUpOtpApi.verifyOtp. The data is decrypted and
 * parsed into GetOtpPojo, then passed to the OtpListener as a result or an error text.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.SignUpOtpApi.OtpListener;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpSendOtpCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpResponseCallback implements Callback<ServiceResponse> {

    /**
     * Unlike the other reply handlers here, no apiCode or client id and token check is made before
     * the listener is called.
     */
    public final OtpListener listener;
    public final Context context;

    /**
     * SignUpSendOtpCallback must implement OtpListener for this assignment to compile.
     */
    public OtpResponseCallback(SignUpSendOtpCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Empty default. It is replaced by the parsed reply, or by null when Gson gets empty
        // input or reading the reply throws.
        GetOtpPojo getOtpPojo = new GetOtpPojo();
        try {
            String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
            getOtpPojo = new Gson().fromJson(decryptedData, GetOtpPojo.class);
        } catch (Exception e) {
            getOtpPojo = null;
        }

        // When the parse yields null, the generic error_response text is sent.
        if (getOtpPojo != null) {
            if (getOtpPojo.getIsSuccessful()) {
                listener.onSuccess(getOtpPojo);
            } else {
                // StringUtils.isEmpty counts a null or zero-length message as empty, so a missing
                // message also falls back to error_response.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(getOtpPojo.getFriendlyMessage())) {

                    listener.onError(getOtpPojo.getFriendlyMessage());
                } else {
                    String error = context.getString(R.string.error_response);
                    listener.onError(error);
                }
            }
        } else {
            listener.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // A network failure is reported with the same error_response text as a bad reply, not
        // error_request_failed.
        String error = context.getString(R.string.error_response);
        listener.onError(error);
    }
}
