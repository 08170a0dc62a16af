/*
 * Handles the reply to a coupon validation request as a Retrofit callback. The data field is
 * decrypted and parsed into ValidateCouponPojo, and the listener gets onSuccess or onError. Unlike
 * the requesters in this package, it checks only IsSuccessful, with no ApiCode or client token
 * check and no logout path.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhcCouponValidationResponseCallback implements Callback<ServiceResponse> {

    /**
     * Holds the PhcCouponsActivity as a Context, used only to look up error strings.
     */
    public final Context activity;
    public final CouponValidationApi.CouponValidationListener callback;

    public PhcCouponValidationResponseCallback(CouponValidationApi.CouponValidationListener callback, final PhcCouponsActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        // This starts null, so a failed decrypt or parse falls through to the generic error text.
        ValidateCouponPojo responseData = null;
        try {
            String encryptedOutput = response.body().getData();
            String decryptedOutput = AesCipher.decrypt(encryptedOutput).trim();
            // convert json output to pojo
            responseData = new Gson().fromJson(decryptedOutput, ValidateCouponPojo.class);

        } catch (Exception ignored) { }

        if (responseData != null) {
            // With no ApiCode or token check, any parsed reply is judged by IsSuccessful alone.
            if (responseData.getIsSuccessful()) {
                callback.onSuccess(responseData);
            } else {
                // The friendly message is passed as is, so it may be empty; this class does not
                // fall back to error_response here.
                callback.onError(responseData.getFriendlyMessage());
            }
        } else {
            final String error = activity.getString(R.string.error_response);
            callback.onError(error);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures report error_request_failed, a different string from the one used for
        // unreadable replies.
        final String error = activity.getString(R.string.error_request_failed);
        callback.onError(error);
    }
}
