/*
 * Turns a coupon availability reply into a call on the CouponAvailabilityListener. The server data
 * is decrypted with AesCipher, trimmed and parsed by Gson. A parsed result counts only if its api
 * code is 1 and its client id and token equal the stored fcm_token and ClientToken. A valid reply
 * goes to onCouponAvailable or showError, while a mismatch clears the session and sends the user
 * to login.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.IsCouponAvailablePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponAvailabilityCallback implements Callback<ServiceResponse> {

    public final Context context;
    public final AppointmentCouponAvailabilityApi.CouponAvailabilityListener couponCallback;

    public CouponAvailabilityCallback(AppointmentCouponAvailabilityApi.CouponAvailabilityListener callback, Context context) {

        this.couponCallback = callback;
        this.context = context;
    }


    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // The value starts null, so a decrypt or parse exception keeps it null.
        // That, like a null result from fromJson, reaches the last else.
        IsCouponAvailablePojo couponAvailabilityPojo = null;

        try {
            String string = AesCipher.decrypt(response.body().getData()).trim();
            couponAvailabilityPojo = new Gson().fromJson(string, IsCouponAvailablePojo.class);
        } catch (Exception ignored) {
        }

        if ((couponAvailabilityPojo) != null) {
            // An api code of 1 is not enough on its own: both stored values must also match.
            // Otherwise the else branch clears the session and redirects.
            if ((couponAvailabilityPojo).getApiCode() == 1
                    && (couponAvailabilityPojo).getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                    && (couponAvailabilityPojo).getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if ((couponAvailabilityPojo).getIsSuccessful()) {
                    couponCallback.onCouponAvailable(couponAvailabilityPojo);
                } else if ((couponAvailabilityPojo).getFriendlyMessage().length() > 0) {
                    couponCallback.showError((couponAvailabilityPojo).getFriendlyMessage());
                } else {
                    couponCallback.showError(context.getString(R.string.error_response));
                }
            } else {
                AppUtils.clearSession();
                AppUtils.redirectToLogin(context);
            }
        } else {
            couponCallback.showError(context.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures get the error_request_failed text, which is kept separate from the
        // error_response text used for unusable replies.
        couponCallback.showError(context.getString(R.string.error_request_failed));
    }
}
