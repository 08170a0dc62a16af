/*
 * Handles the reply to a corporate coupon validation. The encrypted data field is decrypted and
 * parsed into a ValidateCorporateCouponDatamodel. The CorporateCouponCallback then gets onSuccess
 * with that model or a bare onError. No client id or token check is applied. Because onError takes
 * no argument, the caller cannot tell a server rejection from an unreadable body or a network
 * failure.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.ValidateCorporateCouponDatamodel;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponValidationCallback implements Callback<ServiceResponse> {
    public final CorporateCouponRequester.CorporateCouponCallback callback;
    public final Context context;

    /**
     * The PhcPaymentSummaryActivity is stored only as a Context.
     */
    public CouponValidationCallback(CorporateCouponRequester.CorporateCouponCallback callback, PhcPaymentSummaryActivity context) {
        this.callback = callback;
        this.context = context;
    }


    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Null start: a decrypt or parse exception, like empty text, leaves it null.
        ValidateCorporateCouponDatamodel pojo = null;
        try {
            // A null body throws inside the try and ends on the onError path below.
            String res = response.body().getData();
            String decrypted = AesCipher.decrypt(res).trim();
            pojo = new Gson().fromJson(decrypted, ValidateCorporateCouponDatamodel.class);
        } catch (Exception ex) {
            // leaves pojo null when the body can't be decrypted or parsed
        }

        if (pojo != null) {
            // The outcome depends only on the model's success flag.
            if (pojo.getIsSuccessful()) {
                callback.onSuccess(pojo);
            } else {
                String frdlyMsg = pojo.getFriendlyMessage();
                callback.onError();
            }
        } else {
            String errorResponse = context.getString(R.string.error_response);
            callback.onError();
        }
    }

    /**
     * Transport failures also end in onError with no detail passed on.
     */
    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        String errorResponse = context.getString(R.string.error_request_failed);
        callback.onError();
    }
}
