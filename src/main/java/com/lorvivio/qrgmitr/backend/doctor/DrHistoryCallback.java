/*
 * Turns the encrypted referral-history response into calls on a ReferralHistoryListener.
 * onResponse decrypts the body and parses it as DrHistoryPojo, and a successful api-code-1 result
 * goes to onSuccess. An unsuccessful code-1 result, an unreadable body or a transport failure goes
 * to onError, which carries no message. A code other than 1 hides the loader and is handed to
 * AppUtils.handleInvalidApiCode without calling the listener.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DrHistoryCallback implements Callback<ServiceResponse> {

    public final AppointmentApi.ReferralHistoryListener callback;
    /**
     * The activity, kept as a Context for string lookups and invalid-code handling.
     */
    public final Context context;

    public DrHistoryCallback(AppointmentApi.ReferralHistoryListener callback, AppCompatActivity activity) {
        this.callback = callback;
        this.context = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        DrHistoryPojo pojo = new DrHistoryPojo();
        // If decryption or parsing throws, pojo is set to null so the error branch below runs.
        try{
            String servicePojo = AesCipher.decrypt(response.body().getData()).trim();
            Gson gson = new Gson();
            pojo = gson.fromJson(servicePojo, DrHistoryPojo.class);
        } catch (Exception e){
            pojo = null;
        }

        if (pojo != null) {
            if (pojo.getApiCode() == 1) {
                if (pojo.isSuccessful()) {
                    callback.onSuccess(pojo);
                } else {
                    if (pojo.getFriendlyMessage().length() > 0) {
                        // The server's friendly message is not passed on; the listener learns only
                        // that the request failed.
                        callback.onError();
                    } else {
                        context.getString(R.string.error_response);
                        callback.onError();
                    }
                }
            } else {
                AppUtils.hideLoader();
                AppUtils.handleInvalidApiCode(context);
            }
        } else {
            // Reached when decryption or parsing failed or Gson returned null, for example with a
            // missing body.
            context.getString(R.string.error_request_failed);
            callback.onError();
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        context.getString(R.string.error_response);
        callback.onError();
    }
}
