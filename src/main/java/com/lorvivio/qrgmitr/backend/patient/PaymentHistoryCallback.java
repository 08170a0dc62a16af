/*
 * Runs on Retrofit's reply to the payment-history request. The data field is AES-decrypted, parsed
 * with Gson, then checked for api code 1 and for a client id and client token equal to the values
 * saved in PreferenceUtils. A reply that passes goes to onListLoaded when successful, or to
 * onError with the friendly message. One that fails the check hides the progress dialog and runs
 * the invalid-session handler without calling the listener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.PaymentHistoryPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Decrypts the payment-history response and forwards either the list or an error message to the
 * PaymentHistoryListener.
 */
public final class PaymentHistoryCallback implements Callback<ServiceResponse> {
    public final PaymentHistoryApi.PaymentHistoryListener callback;
    public final Context context;

    public PaymentHistoryCallback(PaymentHistoryApi.PaymentHistoryListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // A decrypt or parse exception, or empty text, leaves pojo null.
        PaymentHistoryPojo pojo = new PaymentHistoryPojo();
        try {
            // A null body throws here and is caught, giving the error_response path.
            String res = response.body().getData();
            String decrypted = AesCipher.decrypt(res).trim();
            pojo = new Gson().fromJson(decrypted, PaymentHistoryPojo.class);
        } catch (Exception ex) {
            // clears the pojo when the body can't be decrypted or parsed
            pojo = null;
        }

        if (pojo != null) {
            // All three must match, so a successful reply for another client id or token still
            // fails the check.
            if (pojo.getApiCode() == 1 && pojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                    && pojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (pojo.getIsSuccessful()) {
                    callback.onListLoaded(pojo);
                } else {
                    // An empty friendly message falls back to error_response, where the
                    // admitted-patient callback uses error_request_failed.
                    if (pojo.getFriendlyMessage().length() > 0) {
                        String frdlyMsg = pojo.getFriendlyMessage();
                        callback.onError(frdlyMsg);
                    } else {
                        String errorResponse = context.getString(R.string.error_response);
                        callback.onError(errorResponse);
                    }
                }
            } else {
                // The listener is not called on a session mismatch, so the dialog is closed here.
                AppUtils.hideProgressDialog();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            String errorResponse = context.getString(R.string.error_response);
            callback.onError(errorResponse);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures use error_request_failed, a different text from the unreadable-body
        // case.
        String errorResponse = context.getString(R.string.error_request_failed);
        callback.onError(errorResponse);
    }
}
