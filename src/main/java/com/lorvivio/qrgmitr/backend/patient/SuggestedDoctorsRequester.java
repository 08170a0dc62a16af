/*
 * Asks for doctors by specialisation for a hospital and date. It sends Type
 * GetDoctorsListBySpecialityID under module 14, action 1, with the IsSpecialEmployee value added
 * from preferences. The reply is decrypted into SuggestedDoctorPojo and goes through the same
 * ApiCode, ClientId and ClientToken check as the other requesters, where a mismatch clears the
 * session and opens login. Failures reach onError with no argument, so the caller cannot tell a
 * server refusal from an unreadable reply or a network failure.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.SuggestedDoctorPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuggestedDoctorsRequester {

    /**
     * onError takes no message, and every failure path, including transport errors, ends in this
     * same call.
     */
    public interface SuggestedDoctorsCallback {
        void onSuccess(SuggestedDoctorPojo response);
        void onError();
    }

    /**
     * All ids and the date are sent as strings exactly as passed, and doctorId is sent alongside
     * the specialisation id.
     */
    public static void requestSuggestedDoctors(final Context context,
                                         final String hospitalId,
                                         final String specialisationId,
                                         final String doctorId,
                                         final String date,
                                         final SuggestedDoctorsCallback callback) throws JSONException {

        JSONObject inputObject = new JSONObject()
                .put("Type", "GetDoctorsListBySpecialityID")
                .put("DoctorId", doctorId);
        inputObject.put("SpecialisationId", specialisationId);
        inputObject.put("HospitalId", hospitalId);
        inputObject.put("Date", date);
        // Read from preferences under IS_SPECIAL_EMPLOYEE when the request is built, and sent as
        // an int.
        inputObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

        RequestBody requestBody = new RequestBody();
        // Module 14 is used only by this request among the requesters shown here.
        requestBody.setModule(14);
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

        Call<ServiceResponse> call = apiService.getDoctorsBySpeciality(request);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                // This starts as null, so a failure inside the try leaves it null and the null
                // branch below calls onError.
                SuggestedDoctorPojo responseData = null;
                try {
                    // A null body from a non-2xx status throws here and leaves responseData null.
                    String encryptedOutput = response.body().getData();
                    String decryptedOutput = AesCipher.decrypt(encryptedOutput).trim();
                    // convert json output to pojo
                    responseData = new Gson().fromJson(decryptedOutput, SuggestedDoctorPojo.class);

                } catch (Exception ignored) {}


                if (responseData != null) {
                    // ClientId must equal the stored fcm_token and ClientToken the stored
                    // ClientToken, with ApiCode 1. Otherwise the else branch logs the user out
                    // without calling the callback.
                    if (responseData.getApiCode() == 1 &&
                            responseData.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
                            responseData.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (responseData.getIsSuccessful()) {
                            callback.onSuccess(responseData);
                        } else {
                            // Both branches end in the same no-argument onError, whether or not
                            // the server sent a friendly message.
                            if(responseData.getFriendlyMessage().length() > 0) {
                                responseData.getFriendlyMessage();
                                callback.onError();
                            } else {
                                context.getString(R.string.error_response);
                                callback.onError();
                            }
                        }
                    } else {
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    context.getString(R.string.error_response);
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // onError carries no message, so transport failures look the same to the caller as
                // server errors.
                final String error = context.getString(R.string.error_request_failed);
                callback.onError();
            }
        });

    }
}
