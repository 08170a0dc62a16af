/*
 * Turns the reschedule reply into either a completed reschedule or an error dialog on the
 * teleconsultation screen. The listener arrives as a RescheduleResultListener, is stored under the
 * RescheduleApi.RescheduleListener type, and is cast back wherever it is used to call
 * onRescheduled or to reach its activity's showErrorDialog. Every error path dismisses the
 * progress indicator before showing the dialog; an ApiCode other than 1 goes to the
 * session-expired flow instead.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.RescheduleResultListener;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RescheduleCallback implements Callback<ServiceResponse> {

    public final Context context;
    /**
     * Only ever set from a RescheduleResultListener, so the casts to that type below succeed.
     */
    public final RescheduleApi.RescheduleListener rescheduleListener;

    public RescheduleCallback(RescheduleResultListener rescheduleListener, DrTeleConsultationActivity activity) {
        this.rescheduleListener = rescheduleListener;
        this.context = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // A decryption or parsing failure, or a null result from Gson, shows
        // error_request_failed.
        DrReasonsListPojo rescheduleResponse = new DrReasonsListPojo();
        try {
            // Retrofit returns a null body for a non-2xx reply, which throws here and takes the
            // null path.
            String data = response.body().getData();
            String decryption = AesCipher.decrypt(data).trim();
            Gson gson = new Gson();
            rescheduleResponse = gson.fromJson(decryption, DrReasonsListPojo.class);
        } catch (Exception e) {
            rescheduleResponse = null;
        }
        if (rescheduleResponse != null) {
            if (rescheduleResponse.getApiCode() == 1) {
                // On success only onRescheduled runs; this class leaves the progress indicator
                // alone on this path.
                if (rescheduleResponse.getIsSuccessful()) {
                    ((RescheduleResultListener) rescheduleListener).onRescheduled();
                } else {
                    // A non-empty FriendlyMessage is shown as sent; length 0 shows error_response.
                    if (rescheduleResponse.getFriendlyMessage().length() > 0) {
                        String friendlyMessage = rescheduleResponse.getFriendlyMessage();
                        AppUtils.dismissProgress();
                        ((RescheduleResultListener) rescheduleListener).activity.showErrorDialog(friendlyMessage);
                    } else {
                        String message = context.getString(R.string.error_response);
                        AppUtils.dismissProgress();
                        ((RescheduleResultListener) rescheduleListener).activity.showErrorDialog(message);
                    }
                }
            } else {
                AppUtils.dismissProgress();
                AppUtils.showSessionExpired(context);
            }

        } else {
            // An unreadable reply shows error_request_failed; a transport failure below shows
            // error_response.
            String message = context.getString(R.string.error_request_failed);
            AppUtils.dismissProgress();
            ((RescheduleResultListener) rescheduleListener).activity.showErrorDialog(message);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        String message = context.getString(R.string.error_response);
        AppUtils.dismissProgress();
        ((RescheduleResultListener) rescheduleListener).activity.showErrorDialog(message);
    }
}
