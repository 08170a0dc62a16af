/*
 * Handles the encrypted coupon-availability reply. It decrypts the body's data field and parses
 * IsCouponAvailablePojo with Gson. The CouponAvailabilityListener then receives the pojo on
 * success, or its friendly message on failure. No client id or token check is made, so this
 * callback never triggers invalid-session handling.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.IsCouponAvailablePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IsCouponAvailableCallback implements Callback<ServiceResponse> {
    public final CouponAvailabilityApi.CouponAvailabilityListener listener;
    public final Context context;

    public IsCouponAvailableCallback(CouponAvailabilityApi.CouponAvailabilityListener applicationListener, Context pContext) {
        listener = applicationListener;
        context = pContext;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Starts as an empty object; a decrypt or parse exception clears it so the generic
        // error response is reported below.
        IsCouponAvailablePojo isCouponAvailablePojo = new IsCouponAvailablePojo();

        try {
            // A null body and decrypt errors are both caught below. Gson gives null for empty
            // text, which takes the null branch.
            String decryptRes = AesCipher.decrypt(response.body().getData()).trim();
            isCouponAvailablePojo = new Gson().fromJson(decryptRes, IsCouponAvailablePojo.class);
        } catch (Exception e) {
            isCouponAvailablePojo = null;
        }
        if (isCouponAvailablePojo != null) {
            if (isCouponAvailablePojo.getIsSuccessful()) {
                listener.onSuccess(isCouponAvailablePojo);
            } else {
                // The friendly message is passed as received, with no fallback to error_response.
                listener.onError(isCouponAvailablePojo.getFriendlyMessage());
            }
        } else {
            listener.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures report error_request_failed.
        listener.onError(context.getString(R.string.error_request_failed));
    }
}
