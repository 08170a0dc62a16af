/*
 * Sends a payment record to the server. The caller's PaymentToServerRequestPojo is serialized by
 * Gson, so the JSON keys follow that class's fields, then encrypted into a module 13, action 1
 * RequestBody and posted through PatientApi.sendPaymentToServer. The reply is decrypted into
 * PaymentResponseToServerPojo and must pass the shared check before reaching the callback; a
 * failed check clears the session and opens login instead.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.PaymentToServerRequestPojo;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.PaymentResponseToServerPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentSubmitter {

    public interface PaymentCallback {
        void onSuccess(PaymentResponseToServerPojo response);
        void onError(String message);
    }

    /**
     * Unlike the other requesters here, no JSONObject is built; the payload is whatever Gson
     * produces from requestPojo. Returns once the call is enqueued.
     */
    public static void submitPayment(final Context context,
                                     PaymentToServerRequestPojo requestPojo,
                                     final PaymentCallback callback) throws JSONException {

        Gson gson = new Gson();
        // A default Gson instance omits null fields, so unset members of requestPojo are not sent
        // at all.
        String inputJsonString = gson.toJson(requestPojo);

        RequestBody requestBody = new RequestBody();
        requestBody.setModule(13);
        requestBody.setAction(1);
        requestBody.setDevice(1);
        try {
            // The serialized pojo is encrypted as one string and trimmed before it becomes
            // InputJson.
            String encryptedString = AesCipher.encrypt(inputJsonString.toString()).trim();
            requestBody.setInputJson(encryptedString);
        } catch (Exception e) {
        }
        BaseRequest request = new BaseRequest();
        request.setRequestBody(requestBody);

        PatientApi apiService = ApiClient.buildRetrofit().create(PatientApi.class);

        Call<ServiceResponse> call = apiService.sendPaymentToServer(request);

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                // This is set to null after a failed decrypt or parse, so such a reply reaches the
                // error callback below.
                PaymentResponseToServerPojo responseData = new PaymentResponseToServerPojo();
                try {
                    // A null body from a non-2xx status, or a decrypt failure, throws here and
                    // takes the catch.
                    String encryptedOutput = response.body().getData();
                    String decryptedOutput = AesCipher.decrypt(encryptedOutput).trim();
                    // convert json output to pojo
                    responseData = new Gson().fromJson(decryptedOutput, PaymentResponseToServerPojo.class);

                } catch (Exception ignored) {
                    responseData = null;
                }


                // Gson returns null for empty input without throwing, so this check also covers an
                // empty decrypted reply.
                if (responseData != null) {
                    // ApiCode must be 1, and ClientId and ClientToken must equal the values stored
                    // under fcm_token and ClientToken. A payment reply that fails this logs the
                    // user out, and no callback tells the caller the payment outcome.
                    if (responseData.getApiCode() == 1 &&
                            responseData.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
                            responseData.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (responseData.getIsSuccessful()) {
                            callback.onSuccess(responseData);
                        } else {
                            if(responseData.getFriendlyMessage().length() > 0){
                                callback.onError(responseData.getFriendlyMessage());
                            }else{
                                callback.onError(context.getString(R.string.error_response));
                            }

                        }
                    } else {
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    callback.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Network errors report error_request_failed, kept apart from error_response for
                // replies that could not be read.
                final String error = context.getString(R.string.error_request_failed);
                callback.onError(error);
            }
        });

    }
}
