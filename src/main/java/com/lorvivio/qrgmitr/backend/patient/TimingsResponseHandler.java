package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.PhcDataModelSlots;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes loaded PHC slots to the DoctorTimingsListener. Every other outcome only clears the
 * session.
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
        PhcDataModelSlots phcDataModelSlots = new PhcDataModelSlots();
        try {
            String string = AesCipher.decrypt(response.body().getData()).trim();
            phcDataModelSlots = new Gson().fromJson(string, PhcDataModelSlots.class);
        } catch (Exception ignored) {
        }
        // There is no api-code or client-token check here; getIsSuccessful alone decides success.
        if (phcDataModelSlots != null) {
            // A failed reply, a null parse result and a transport failure all clear the session
            // and never call the listener.
            if (phcDataModelSlots.getIsSuccessful()) {
                timingsCallback.onSlotsLoaded(
                        phcDataModelSlots);
            } else {
                phcDataModelSlots.getFriendlyMessage();
                AppUtils.clearSession();
            }
        } else {
            context.getString(R.string.error_response);
            AppUtils.clearSession();
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        context.getString(R.string.error_request_failed);
        AppUtils.clearSession();
    }
}
