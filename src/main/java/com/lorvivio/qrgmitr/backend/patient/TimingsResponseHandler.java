/*
 * Turns a slot reply into a call on a PhcDoctorTimingsApi.DoctorTimingsListener. The data is
 * decrypted, trimmed and parsed into PhcDataModelSlots. Only the isSuccessful flag is checked:
 * there is no api code, client id or token comparison, and no session handling.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.PhcDataModelSlots;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes loaded PHC slots to the DoctorTimingsListener, and every other outcome to its onError.
 */
public final class TimingsResponseHandler implements Callback<ServiceResponse> {

    public final PhcDoctorTimingsApi.DoctorTimingsListener timingsCallback;
    public final Context context;

    public TimingsResponseHandler(PhcDoctorTimingsApi.DoctorTimingsListener timingsListener, Context context) {
        this.timingsCallback = timingsListener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Starts non-null, and the catch leaves it unchanged. So after a decrypt or parse
        // exception this empty instance reaches the isSuccessful check rather than the null
        // branch. Only a null returned by fromJson reaches error_response.
        PhcDataModelSlots phcDataModelSlots = new PhcDataModelSlots();
        try {
            String string = AesCipher.decrypt(response.body().getData()).trim();
            phcDataModelSlots = new Gson().fromJson(string, PhcDataModelSlots.class);
        } catch (Exception ignored) {
        }
        if (phcDataModelSlots != null) {
            if (phcDataModelSlots.getIsSuccessful()) {
                timingsCallback.onSlotsLoaded(
                        phcDataModelSlots);
            } else {
                // The friendly message is passed even when empty, with no fallback to
                // error_response.
                timingsCallback.onError(phcDataModelSlots.getFriendlyMessage());
            }
        } else {
            timingsCallback.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        timingsCallback.onError(context.getString(R.string.error_request_failed));
    }
}
