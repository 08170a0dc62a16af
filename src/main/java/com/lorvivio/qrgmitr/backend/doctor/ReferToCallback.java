/*
 * Turns an encrypted reply into one ConversionRemarksListener call, or into a logout. The data is
 * decrypted and parsed by Gson into a ReferToPojo. ApiCode 1 routes to onSuccess or onError
 * according to getSuccessful, and any other code clears the session and redirects to login without
 * calling the listener.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.adapters.RemarksSaveCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReferToCallback implements Callback<ServiceResponse> {

    /**
     * Declared as ConversionRemarksListener. The constructor accepts a RemarksSaveCallback, which
     * must therefore implement it.
     */
    public final ConversionRemarksApi.ConversionRemarksListener listener;
    /**
     * Set from a DrTrackPatientActivity. Used for the error strings and as the context for the
     * login redirect.
     */
    public final Context context;

    public ReferToCallback(RemarksSaveCallback listener, DrTrackPatientActivity context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // A decrypt or parse exception sets this to null, so the null branch reports it, not the
        // ApiCode check.
        ReferToPojo frame = new ReferToPojo();
        try {
            // A non-2xx reply gives a null body in Retrofit, so getData throws here and the caught
            // exception leads to the null branch.
            String data = AesCipher.decrypt(response.body().getData()).trim();
            frame = new Gson().fromJson(data, ReferToPojo.class);
        } catch (Exception ignored) {
            frame = null;
        }

        if (frame != null) {
            if (frame.getApiCode() == 1) {
                if (frame.getSuccessful())
                    listener.onSuccess(frame);
                else {
                    // An empty FriendlyMessage is replaced by the generic error_response text.
                    if (frame.getFriendlyMessage().length() > 0)
                        listener.onError(frame.getFriendlyMessage());
                    else
                        listener.onError(context.getString(R.string.error_response));
                }
            } else {
                AppUtils.clearSession();
                AppUtils.redirectToLogin(context);
            }
        } else {
            listener.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        listener.onError(context.getString(R.string.error_request_failed));
    }
}
