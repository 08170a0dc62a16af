/*
 * Requests the acknowledgement notifications for the current login and hands the parsed result to
 * an AckNotificationsListener. A small JSON request is encrypted into a RequestBody, wrapped in a
 * BaseRequest and enqueued through PatientApi.executeCall5. The anonymous callback decrypts and
 * parses the reply, then ends in exactly one outcome: onSuccess, onError, or the session-expired
 * flow, which calls neither listener method.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AckNotificationsApi {

    /**
     * Returns as soon as the call is queued; the result reaches notificationsListener later.
     */
    public static void fetchAckNotifications(final Context context,
                                             final AckNotificationsListener notificationsListener) throws JSONException {

        JSONObject jsonRequest = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getacknotifications");

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);
        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonRequest.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        ApiClient.buildRetrofit().create(PatientApi.class).executeCall5(baseRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // A decryption or parsing failure, like a null result from Gson, reaches the
                // error branch.
                GetNotificationsPojo pojo = new GetNotificationsPojo();
                // Retrofit gives a null body for a non-2xx reply, so that case also throws here
                // and ends in the catch.
                try {
                    String data = response.body().getData();
                    String decryption = AesCipher.decrypt(data).trim();
                    Gson gson = new Gson();
                    pojo = gson.fromJson(decryption, GetNotificationsPojo.class);
                } catch (Exception e) {
                    pojo = null;
                }
                if (pojo != null) {
                    // Order matters: ApiCode must be 1 before the client identity is compared, and
                    // only then is IsSuccessful read.
                    if (pojo.getApiCode() == 1) {
                        // The reply must match both the stored fcm_token and the stored
                        // ClientToken. If either differs, the user is sent to the session-expired
                        // flow and the listener gets no callback.
                        if (pojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && pojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                            if (pojo.getIsSuccessful()) {
                                notificationsListener.onSuccess(pojo);
                            } else {
                                // A non-empty FriendlyMessage is passed on as sent; length 0 falls
                                // back to error_response.
                                if (pojo.getFriendlyMessage().length() > 0) {
                                    notificationsListener.onError(pojo.getFriendlyMessage());
                                } else {
                                    notificationsListener.onError(context.getString(R.string.error_response));
                                }
                            }
                        } else {
                            // Neither listener method runs on this path, so the progress indicator
                            // is closed here.
                            AppUtils.dismissProgress();
                            AppUtils.showSessionExpired(context);
                        }

                    } else {
                        AppUtils.dismissProgress();
                        AppUtils.showSessionExpired(context);
                    }

                } else {
                    // An unreadable reply reports error_response; a transport failure below
                    // reports error_request_failed.
                    notificationsListener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                notificationsListener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    public interface AckNotificationsListener {

        void onError(String message);

        void onSuccess(GetNotificationsPojo getNotificationsPojo);
    }
}
