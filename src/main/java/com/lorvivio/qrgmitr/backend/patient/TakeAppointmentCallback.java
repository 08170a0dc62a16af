/*
 * Handles the booking reply. The body's data is decrypted and parsed into TakeAppointmentPojo. An
 * api code of 1 then leads either to success or to an error carrying a pay-now flag, and any other
 * code ends the session. Only the api code is tested for the session; client id and token are not
 * compared here.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.TakeAppointmentPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TakeAppointmentCallback implements Callback<ServiceResponse> {

    public final TakeAppointmentApi.TakeAppointmentListener listener;
    public final Context context;

    public TakeAppointmentCallback(TakeAppointmentApi.TakeAppointmentListener applicationListener, Context pContext) {
        listener = applicationListener;
        context = pContext;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        TakeAppointmentPojo appointmentPojo = new TakeAppointmentPojo();
        try {
            // A null body or a decrypt error is caught below. Gson gives null for empty text.
            String decryptRes = AesCipher.decrypt(response.body().getData()).trim();
            appointmentPojo = new Gson().fromJson(decryptRes, TakeAppointmentPojo.class);
        } catch (Exception e) {
            appointmentPojo = null;
        }

        if (appointmentPojo != null) {
            if (appointmentPojo.getApiCode() == 1) {
                if (appointmentPojo.getIsSuccessful()) {
                    listener.onSuccess(appointmentPojo);
                } else {
                    // On failure, the first data entry decides whether the caller moves to
                    // pay-now; with no entry, pay-now navigation is false.
                    boolean navigateToPayNow = appointmentPojo.getData() != null && !appointmentPojo.getData().isEmpty()
                            && Boolean.TRUE.equals(appointmentPojo.getData().get(0).getNavigatetoPayNow());
                    // Example: a first entry whose flag is true gives onError(message, true),
                    // while a null flag gives false through Boolean.TRUE.equals.
                    if (appointmentPojo.getFriendlyMessage().length() > 0) {
                        listener.onError(appointmentPojo.getFriendlyMessage(), navigateToPayNow);
                    } else {
                        listener.onError(context.getString(R.string.error_response), navigateToPayNow);
                    }
                }
            } else {
                // The listener is skipped here, so the loader is closed before invalid-session
                // handling.
                AppUtils.dismissLoader();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            // An unreadable reply never asks for pay-now.
            listener.onError(context.getString(R.string.error_response), false);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // A failed call reports error_request_failed with pay-now false.
        listener.onError(context.getString(R.string.error_request_failed), false);
    }
}
