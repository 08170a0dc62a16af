/*
 * Groups three alert requests that all go through PatientApi.sendAlertRequest with an
 * AES-encrypted JSON payload: getalertlist, updatereadreferalnotification and
 * updateacknowledgereferals. They differ in their Type value, their keys and the action number,
 * which is 1 for the list and 2 for both updates. The list and read requests decrypt the reply
 * into GetNotificationsPojo and run the same check as the other requesters. Each then reports to
 * the caller's callback, or on an ApiCode, client id or token mismatch clears the session and
 * opens login. The acknowledgement hands its reply to NotificationsCallback instead.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.response.GetNotificationsPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationRequester {

    /**
     * The activity is passed with the callback to NotificationsCallback, and the method returns
     * right after enqueueing. The caller's Type argument goes out as AlertType, since the Type key
     * carries the fixed operation name.
     */
    public static void acknowledgeAlert(androidx.appcompat.app.AppCompatActivity activity,
                                    final String Type,
                                    final Integer Id,
                                    final AcknowledgeCallback callback) throws JSONException {

        JSONObject inputObject = new JSONObject();
        inputObject.put("Type", "updateacknowledgereferals");
        // AlertId is put as an Integer object, and on Android a null Id removes the key rather
        // than sending a JSON null.
        inputObject.put("AlertId", Id);
        inputObject.put("AlertType", Type);

        com.lorvivio.qrgmitr.models.patient.request.RequestBody requestBody = new com.lorvivio.qrgmitr.models.patient.request.RequestBody();
        requestBody.setModule(13);
        // Action 2 is shared with markNotificationRead; getAlertList uses action 1 on the same
        // endpoint.
        requestBody.setAction(2);
        requestBody.setDevice(1);
        try {
            String encryptedString = AesCipher.encrypt(inputObject.toString()).trim();
            requestBody.setInputJson(encryptedString);
        } catch (Exception e) {
        }
        com.lorvivio.qrgmitr.models.patient.request.BaseRequest request = new com.lorvivio.qrgmitr.models.patient.request.BaseRequest();
        request.setRequestBody(requestBody);
        com.lorvivio.qrgmitr.backend.patient.networking.PatientApi apiService = ApiClient.buildRetrofit().create(PatientApi.class);

        retrofit2.Call<ServiceResponse> call = apiService.sendAlertRequest(request);
        call.enqueue(new NotificationsCallback(callback, activity));
    }
    /**
     * Takes no alert arguments because the facility comes from preferences. Results reach
     * AlertListCallback later, on the same rules as the other requesters.
     */
    public static void getAlertList(final Context context,
                                    final AlertListCallback callback) throws JSONException {

        JSONObject inputObject = new JSONObject()
                .put("Type", "getalertlist");
        // The facility id is read from preferences under facility_id when the request is built,
        // not passed in by the caller.
        inputObject.put("FacilityId", PreferenceUtils.getInt(0, "facility_id"));

        com.lorvivio.qrgmitr.models.patient.request.RequestBody requestBody = new com.lorvivio.qrgmitr.models.patient.request.RequestBody();
        requestBody.setModule(13);
        requestBody.setAction(1);
        requestBody.setDevice(1);
        try {
            String encryptedString = AesCipher.encrypt(inputObject.toString()).trim();
            requestBody.setInputJson(encryptedString);
        } catch (Exception e) {
        }
        BaseRequest request = new BaseRequest();
        request.setRequestBody(requestBody);

        PatientApi apiService = ApiClient.buildRetrofit().create(PatientApi.class);

        // The list request uses the same sendAlertRequest endpoint as the two updates; only the
        // encrypted Type value and the action number differ.
        Call<ServiceResponse> call = apiService.sendAlertRequest(request);

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                // This starts null, so a failed decrypt or parse goes to the generic error
                // branch below rather than being judged by the session check.
                GetNotificationsPojo responseData = null;
                try {
                    String encryptedOutput = response.body().getData();
                    String decryptedOutput = AesCipher.decrypt(encryptedOutput).trim();
                    // convert json output to pojo
                    responseData = new Gson().fromJson(decryptedOutput, GetNotificationsPojo.class);

                } catch (Exception ignored) {}


                if (responseData != null) {
                    // A parsed reply is accepted only when ApiCode is 1 and ClientId and
                    // ClientToken equal the stored fcm_token and ClientToken. Otherwise the
                    // session is cleared and no callback runs.
                    if (responseData.getApiCode() == 1 &&
                            responseData.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
                            responseData.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (responseData.getIsSuccessful()) {
                            callback.onSuccess(responseData);
                        } else {
                            // An empty friendly message is replaced by error_response, so onError
                            // never gets an empty string from this branch.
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
                final String error = context.getString(R.string.error_request_failed);
                callback.onError(error);
            }
        });

    }
    /**
     * Sends updatereadreferalnotification for one alert with action 2. Unlike acknowledgeAlert, it
     * handles the reply inline and needs only a Context.
     */
    public static void markNotificationRead(final Context context,
                                        final String Type,
                                        final Integer Id,
                                        final ReadNotificationCallback callback) throws JSONException {

        JSONObject inputObject = new JSONObject();
        // Uses the same AlertId and AlertType keys as acknowledgeAlert; only the Type value
        // differs.
        inputObject.put("Type", "updatereadreferalnotification");
        inputObject.put("AlertId", Id);
        inputObject.put("AlertType", Type);

        com.lorvivio.qrgmitr.models.patient.request.RequestBody requestBody = new com.lorvivio.qrgmitr.models.patient.request.RequestBody();
        requestBody.setModule(13);
        requestBody.setAction(2);
        requestBody.setDevice(1);
        try {
            String encryptedString = AesCipher.encrypt(inputObject.toString()).trim();
            requestBody.setInputJson(encryptedString);
        } catch (Exception e) {
        }
        com.lorvivio.qrgmitr.models.patient.request.BaseRequest request = new com.lorvivio.qrgmitr.models.patient.request.BaseRequest();
        request.setRequestBody(requestBody);
        com.lorvivio.qrgmitr.backend.patient.networking.PatientApi apiService = ApiClient.buildRetrofit().create(PatientApi.class);

        retrofit2.Call<ServiceResponse> call = apiService.sendAlertRequest(request);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                // The reply is parsed into GetNotificationsPojo, the same type as the alert list,
                // so ReadNotificationCallback receives that type too.
                GetNotificationsPojo responseData = null;
                try {
                    String encryptedOutput = response.body().getData();
                    String decryptedOutput = AesCipher.decrypt(encryptedOutput).trim();
                    // convert json output to pojo
                    responseData = new Gson().fromJson(decryptedOutput, GetNotificationsPojo.class);

                } catch (Exception ignored) {}


                if (responseData != null) {
                    // Same check as getAlertList, so a mismatch here logs the user out even though
                    // the request was only an update.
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
                // Transport failures report error_request_failed whatever the throwable is.
                final String error = context.getString(R.string.error_request_failed);
                callback.onError(error);
            }
        });

    }

    /**
     * AlertListCallback, ReadNotificationCallback and AcknowledgeCallback have identical methods,
     * but as separate types a listener for one cannot be passed where another is expected unless
     * it implements both.
     */
    public interface AlertListCallback {
        void onSuccess(GetNotificationsPojo response);
        void onError(String message);
    }
    public interface ReadNotificationCallback {
        void onSuccess(GetNotificationsPojo response);
        void onError(String message);
    }
    public interface AcknowledgeCallback {
        void onSuccess(GetNotificationsPojo response);
        void onError(String message);
    }

}
