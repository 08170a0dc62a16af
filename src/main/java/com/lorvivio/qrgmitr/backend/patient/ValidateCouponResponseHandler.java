/*
 * Handles the reply to a coupon validation request for a
 * PaymentServiceCouponValidationApi.CouponCallback. The data is decrypted, trimmed and parsed as a
 * ValidateCouponPojo. An api code of 1 with a client id and token matching the stored fcm_token
 * and ClientToken leads to onSuccess or onError. If that check fails, the session is cleared and
 * the user is redirected to login. The activity passed in serves as the Context for strings and
 * redirection.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the validate coupon request.
 *
 */

public final class ValidateCouponResponseHandler implements Callback<ServiceResponse> {

    public final PaymentServiceCouponValidationApi.CouponCallback couponCallback;
    public final Context context;

    /**
     * Stores the activity as a plain Context, which is used only to read strings and to redirect.
     */
    public ValidateCouponResponseHandler(PaymentServiceCouponValidationApi.CouponCallback callback, androidx.appcompat.app.AppCompatActivity activity) {

        this.couponCallback = callback;
        this.context = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        // A decrypt or parse exception sets the value to null, so it reaches the last else, as
        // does a null from fromJson.
        ValidateCouponPojo validateCouponPojo = new ValidateCouponPojo();

        try {
            String string = AesCipher.decrypt(response.body().getData()).trim();
            validateCouponPojo = new Gson().fromJson(string, ValidateCouponPojo.class);
        } catch (Exception ignored) {
            validateCouponPojo = null;
        }

        if (validateCouponPojo != null) {
            // The stored values default to NA and the empty string when missing. A reply whose id
            // or token differs from them ends the session.
            if (validateCouponPojo.getApiCode() == 1
                    && validateCouponPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                    && validateCouponPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (validateCouponPojo.getIsSuccessful()) {
                    couponCallback.onSuccess(validateCouponPojo);
                } else if (validateCouponPojo.getFriendlyMessage().length() > 0) {
                    couponCallback.onError(validateCouponPojo.getFriendlyMessage());
                } else {
                    couponCallback.onError(context.getString(R.string.error_response));
                }
            } else {
                AppUtils.clearSession();
                AppUtils.redirectToLogin(context);
            }
        } else {
            couponCallback.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Network failures report error_request_failed rather than error_response.
        couponCallback.onError(context.getString(R.string.error_request_failed));
    }
}
