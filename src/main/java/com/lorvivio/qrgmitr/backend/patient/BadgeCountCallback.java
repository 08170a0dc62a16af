/*
 * Handles the reply to the badge-count update. The body is decrypted, parsed into
 * UpdateBadgeCountPojo, and accepted only with api code 1 and a client id and token that match the
 * stored values. A successful reply passes nothing back and only hides progress. Failure text of
 * every kind goes through ResultCallbackImpl.onResult. A credential mismatch hides progress and
 * calls handleInvalidSession instead of notifying the listener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.UpdateBadgeCountPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.ResultCallbackImpl;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BadgeCountCallback implements Callback<ServiceResponse> {
    public final BadgeCountApi.BadgeCountListener listener;
    public final Context context;

    /**
     * The parameter is a ResultCallbackImpl stored under the BadgeCountListener type; each use
     * casts it back.
     */
    public BadgeCountCallback(ResultCallbackImpl cb, NotificationActivity c) {
        listener = cb;
        context = c;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Starts as an empty object; a missing body or a failed decrypt or parse sets it to null
        // so the error branch below runs.
        UpdateBadgeCountPojo rsp = new UpdateBadgeCountPojo();
        try {
            String respBody = response.body().getData();
            Gson gson = new Gson();
            String decryptedResponse = AesCipher.decrypt(respBody).trim();
            rsp = gson.fromJson(decryptedResponse, UpdateBadgeCountPojo.class);
        } catch (Exception ex) {
            rsp = null;
        }
        if (rsp != null) {
            // The api code must be 1 and both the client id and the client token must equal the
            // stored preferences; any mismatch is handled as an invalid session.
            if (rsp.getApiCode() == 1 && rsp.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && rsp.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (rsp.getIsSuccessful()) {
                    // On success nothing is passed back. The progress indicator is hidden only while
                    // the activity is in the foreground.
                    if (((ResultCallbackImpl) listener).owner.activity.isForeground)
                        AppUtils.hideProgress();
                } else {
                    // A non-empty friendly message from the server wins over the generic
                    // error_response text.
                    if (rsp.getFriendlyMessage().length() > 0) {
                        ((ResultCallbackImpl) listener).onResult(rsp.getFriendlyMessage());
                    } else {
                        ((ResultCallbackImpl) listener).onResult(context.getString(R.string.error_response));
                    }
                }
            } else {
                AppUtils.hideProgress();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            ((ResultCallbackImpl) listener).onResult(context.getString(R.string.error_response));
        }
    }

    /**
     * A failed request reports error_request_failed through the same onResult path that carries
     * the reply errors.
     */
    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        ((ResultCallbackImpl) listener).onResult(context.getString(R.string.error_request_failed));
    }
}
