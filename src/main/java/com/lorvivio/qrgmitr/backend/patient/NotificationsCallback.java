/*
 * Handles the reply to a notifications request and reports to NotificationRequester's
 * AcknowledgeCallback. The body's data is decrypted and parsed into GetNotificationsPojo. It is
 * then checked against the stored fcm_token and ClientToken before the listener hears the result.
 * If the session check fails, the loader is dismissed and AppUtils.handleInvalidSession takes over
 * without a listener call.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationsCallback implements Callback<ServiceResponse> {
    public final NotificationRequester.AcknowledgeCallback listener;
    public final Context context;

    /**
     * Takes an AppCompatActivity but keeps it only as a Context, for strings and session handling.
     */
    public NotificationsCallback(NotificationRequester.AcknowledgeCallback applicationListener, AppCompatActivity pContext) {
        listener = applicationListener;
        context = pContext;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Starts as an empty object; a decrypt or parse exception clears it so the null branch
        // reports the error rather than the session check.
        GetNotificationsPojo acknowledgeNotificationPojo = new GetNotificationsPojo();
        try {
            // A null body or a decrypt failure throws here and ends in the catch.
            String decryptRes = AesCipher.decrypt(response.body().getData()).trim();
            acknowledgeNotificationPojo = new Gson().fromJson(decryptRes, GetNotificationsPojo.class);
        } catch (Exception e) {
            acknowledgeNotificationPojo = null;
        }
        if (acknowledgeNotificationPojo != null) {
            // Requires api code 1, a client id equal to fcm_token (NA if unset), and a client
            // token equal to ClientToken (empty if unset). The checks run left to right and stop
            // at the first that fails.
            if (acknowledgeNotificationPojo.getApiCode() == 1 && acknowledgeNotificationPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && acknowledgeNotificationPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {

                if (acknowledgeNotificationPojo.getIsSuccessful()) {
                    listener.onSuccess(acknowledgeNotificationPojo);
                } else {

                    // Empty friendly text is replaced by the generic error_response string.
                    if (acknowledgeNotificationPojo.getFriendlyMessage().length() > 0) {
                        listener.onError(acknowledgeNotificationPojo.getFriendlyMessage());
                    } else {
                        listener.onError(context.getString(R.string.error_response));
                    }


                }

            } else {
                // The listener is not called on this path, so the loader is closed here.
                AppUtils.dismissLoader();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            listener.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Failures of the call itself use error_request_failed instead of error_response.
        listener.onError(context.getString(R.string.error_request_failed));
    }
}
