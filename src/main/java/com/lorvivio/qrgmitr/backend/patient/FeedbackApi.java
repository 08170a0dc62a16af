/*
 * Loads feedback data for the facility stored in preferences and reports it through a
 * FeedbackListener. The request carries the type and the stored facility id, encrypted with
 * AesCipher into a RequestBody and queued by Retrofit. An anonymous callback decrypts the reply
 * and parses it into a LoadFeedbackPojo. It accepts the result only when the api code is 1 and the
 * client id and token match the stored values, then calls onFeedbackLoaded or showError. A
 * mismatch clears the session and redirects to login.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.LoadFeedbackPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackApi {

    /**
     * At most one of these methods runs per reply, and neither runs when the session check fails.
     */
    public interface FeedbackListener {

        void onFeedbackLoaded(LoadFeedbackPojo loadFeedbackPojo);

        void showError(String errorMessage);
    }

    public static void loadFeedback(final Context context, final FeedbackListener feedbackListener) throws org.json.JSONException {
        org.json.JSONObject message = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "loadfeedback");
        // The facility id is read from preferences at call time rather than passed in, so it must
        // be saved before this call.
        message.put("FacilityId", PreferenceUtils.getInt(0, "facility_id"));
        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(18, body, 1);
        try {
            body.setInputJson(AesCipher.encrypt(message.toString()).trim());
        } catch (Exception e) {
        }
        // The anonymous callback captures both final parameters, so the listener and context stay
        // reachable until the reply arrives.
        ApiClient.buildRetrofit().create(PatientApi.class).loadFeedback(androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body)).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // The value starts null, so a decrypt or parse exception leaves it null.
                // A null value shows error_response directly.
                LoadFeedbackPojo loadFeedbackPojo = null;
                try {
                    String string = AesCipher.decrypt(response.body().getData()).trim();
                    loadFeedbackPojo = new Gson().fromJson(string, LoadFeedbackPojo.class);
                } catch (Exception ignored) {
                }

                if (loadFeedbackPojo != null) {
                    if (loadFeedbackPojo.getApiCode() == 1
                            && loadFeedbackPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                            && loadFeedbackPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (loadFeedbackPojo.getIsSuccessful()) {
                            feedbackListener.onFeedbackLoaded(loadFeedbackPojo);
                        } else if (loadFeedbackPojo.getFriendlyMessage().length() > 0) {
                            feedbackListener.showError(loadFeedbackPojo.getFriendlyMessage());
                        } else {
                            feedbackListener.showError(context.getString(R.string.error_response));
                        }
                    } else {
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    feedbackListener.showError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Network failures use error_request_failed, which is kept separate from
                // error_response for replies that can't be used.
                feedbackListener.showError(context.getString(R.string.error_request_failed));
            }
        });
    }
}
