/*
 * Submits a patient's feedback. The remark, the answered questions and the stored facility id are
 * collected in a PostFeedbackRequest, serialized with Gson, encrypted with AesCipher and sent to
 * the saveFeedback endpoint. The encrypted reply is decrypted and parsed into SaveFeedbackPojo,
 * then checked against the stored fcm_token and ClientToken. The listener then gets plain success
 * or an error text, and a failed check logs the user out.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.PostFeedbackRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.SaveFeedbackPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveFeedbackRequest {

    /**
     * onSuccess carries no data; only the success flag of the reply is passed on.
     */
    public interface SaveFeedbackListener {
        void onSuccess();

        void onError(String message);
    }

    public static void saveFeedback(
            final Context context,
            final String remark,
            final ArrayList feedbackQuestionRequests,
            final SaveFeedbackListener listener
    ) throws JSONException {
        // Unlike the JSONObject payloads built by the other patient requests, this payload is a
        // model object, so its JSON field names come from PostFeedbackRequest as Gson maps it.
        final PostFeedbackRequest postFeedbackRequest = new PostFeedbackRequest();

        postFeedbackRequest.setType("savefeedback");
        postFeedbackRequest.setRemark(remark);
        // The list is untyped, so Gson serializes each element according to its runtime class.
        postFeedbackRequest.setFeedbackQuestionsRequest(feedbackQuestionRequests);
        // Facility id is read from preferences with 0 as the default.
        postFeedbackRequest.setFacilityId(PreferenceUtils.getInt(0, "facility_id"));


        Gson gson = new Gson();

        // This serialized string is what gets encrypted into the request body.
        String postFeedbackString = gson.toJson(postFeedbackRequest);


        RequestBody body = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(18, body, 2, 1);
        try {
            body.setInputJson(AesCipher.encrypt(postFeedbackString).trim());
        } catch (Exception ignored) {
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient
                .buildRetrofit()
                .create(PatientApi.class)
                .saveFeedback(request)
                .enqueue(new Callback<ServiceResponse>() {
                    @Override
                    public void onResponse(
                            Call<ServiceResponse> call,
                            Response<ServiceResponse> response
                    ) {
                        // An exception in decryption or parsing sets this to null, as a blank
                        // payload makes Gson do; null is reported with error_response.
                        SaveFeedbackPojo result = new SaveFeedbackPojo();
                        try {
                            String decryptValue = AesCipher.decrypt(response.body().getData()).trim();
                            Gson gson = new Gson();
                            result = gson.fromJson(decryptValue, SaveFeedbackPojo.class);
                        } catch (Exception e) {
                            result = null;
                        }
                        if (result != null) {
                            // Session check: api code 1, plus an echoed client id and token equal
                            // to the stored fcm_token (default NA) and ClientToken (default
                            // empty). Otherwise the progress dialog is dismissed and the user
                            // logged out, with no listener call.
                            if (result.getApiCode() == 1 && result.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && result.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                                if (result.getIsSuccessful())
                                    listener.onSuccess();
                                else {
                                    // A refused reply passes on its friendly message, or
                                    // error_response when that message is empty.
                                    if (result.getFriendlyMessage().length() > 0) {
                                        String errorMsg = result.getFriendlyMessage();
                                        listener.onError(errorMsg);
                                    } else {
                                        String errorString = context.getString(R.string.error_response);
                                        listener.onError(errorString);
                                    }
                                }
                            } else {
                                AppUtils.dismissProgressDialog();
                                AppUtils.logout(context);
                            }

                        } else {
                            String errorString = context.getString(R.string.error_response);
                            listener.onError(errorString);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse> call, Throwable t) {
                        // Transport failures report error_request_failed instead of
                        // error_response.
                        String errorString = context.getString(R.string.error_request_failed);
                        listener.onError(errorString);
                    }
                });
    }
}
