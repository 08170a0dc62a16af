/*
 * Sends a take-appointment request by packing the caller's booking fields and two values from
 * AppConstants into a JSON object, encrypting it with AesCipher into a RequestBody, and posting it
 * through PatientApi.takeAppointment. The reply arrives later on Retrofit's callback, where its
 * data field is decrypted and parsed into TakeAppointmentPojo. A parsed reply with ApiCode 1 whose
 * client id and client token match the stored fcm_token and ClientToken preferences goes to
 * onSuccess or onError. Any other parsed reply clears the session and sends the user to login
 * without calling the callback.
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
import com.lorvivio.qrgmitr.models.patient.response.TakeAppointmentPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentRequester {

    /**
     * Receives the outcome: onSuccess with the parsed reply, or onError with the server's friendly
     * message or a localized string; neither method runs when the session check fails.
     */
    public interface AppointmentCallback {
        void onSuccess(TakeAppointmentPojo response);
        void onError(String message);
    }

    /**
     * Returns as soon as the call is enqueued, and results reach the callback later. JSONException
     * can come only from building the input object. Android's JSONObject.put with a null value
     * removes the key, so a null string argument leaves that field out of the request.
     */
    public static void requestAppointment(final Context context,
                                          final String doctorId,
                                          final String facilityId,
                                          final String uHID,
                                          final String appointmentDate,
                                          final String timeSlot,
                                          final String timeSlotId,
                                          final String interval,
                                          final String rescheduleTimeSlot,
                                          final String rescheduleTimeSlotId,
                                          final String rescheduleInterval,
                                          final String appointmentId,
                                          final String productInfo,
                                          final String firstName,
                                          final String email,
                                          final String phone,
                                          final boolean isPayLaterAppointment,
                                          final AppointmentCallback callback) throws JSONException {

        // Type names the operation, and each later key is written exactly as the wire name, so
        // renaming a key changes what the server receives.
        JSONObject inputObject = new JSONObject()
                .put("Type", "takeappointment")
                .put("DoctorId", doctorId);
        inputObject.put("FacilityId", facilityId);
        inputObject.put("UHID", uHID);
        inputObject.put("AppointmentDate", appointmentDate);
        inputObject.put("TimeSlot", timeSlot);
        inputObject.put("TimeSlotId", timeSlotId);
        inputObject.put("Interval", interval);
        inputObject.put("RescheduleTimeSlot", rescheduleTimeSlot);
        inputObject.put("RescheduleTimeSlotId", rescheduleTimeSlotId);
        inputObject.put("RescheduleInterval", rescheduleInterval);
        inputObject.put("AppointmentId", appointmentId);
        inputObject.put("ProductInfo", productInfo);
        inputObject.put("FirstName", firstName);
        inputObject.put("Email", email);
        // The key keeps its spaces: " Phone " is the wire key the server reads, as in
        // TakeAppointmentApi.
        inputObject.put(" Phone ", phone);
        // Put as a JSON boolean, not as a string.
        inputObject.put("IsPayLaterAppointment", isPayLaterAppointment);
        // These three values do not come from the caller: the appointment type and the terms
        // acceptance are the ones set on the booking screen, and IsMAHappappointment is always 1.
        inputObject.put("AppointmentTypeID", AppConstants.selectedAppointmentType);
        inputObject.put("AgreeWithTerms", AppConstants.isTermsAccepted);
        inputObject.put("IsMAHappappointment", 1);

        // Module 13 with action 1 is also used by DoctorFeesRequester and PaymentSubmitter, so
        // only the encrypted Type value and the PatientApi method set these requests apart.
        RequestBody requestBody = new RequestBody();
        requestBody.setModule(13);
        requestBody.setAction(1);
        requestBody.setDevice(1);
        try {
            // The whole JSON text is encrypted as one string and trimmed before it is set as
            // InputJson.
            String encryptedString = AesCipher.encrypt(inputObject.toString()).trim();
            requestBody.setInputJson(encryptedString);
        } catch (Exception e) {
        }
        BaseRequest request = new BaseRequest();
        request.setRequestBody(requestBody);

        // The PatientApi proxy is created for this request from the Retrofit instance that
        // ApiClient supplies.
        PatientApi apiService = ApiClient.buildRetrofit().create(PatientApi.class);

        Call<ServiceResponse> call = apiService.takeAppointment(request);

        // enqueue runs the call in the background, and on Android Retrofit delivers onResponse and
        // onFailure on the main thread, so the callback methods may touch the UI.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                // This starts as null, so a body, decrypt or parse failure fails the null
                // check and is reported through the callback.
                TakeAppointmentPojo responseData = null;
                try {
                    // Retrofit gives a null body for a non-2xx HTTP status, which throws here and
                    // takes the catch.
                    String encryptedOutput = response.body().getData();
                    String decryptedOutput = AesCipher.decrypt(encryptedOutput).trim();
                    // convert json output to pojo
                    responseData = new Gson().fromJson(decryptedOutput, TakeAppointmentPojo.class);

                } catch (Exception ignored) {}


                if (responseData != null) {
                    // All three must hold. For example, a reply with ApiCode 1 whose ClientToken
                    // differs from the saved one goes to the logout branch even when IsSuccessful
                    // is true; with nothing saved, the expected ClientId is NA and the expected
                    // ClientToken is empty.
                    if (responseData.getApiCode() == 1 &&
                            responseData.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
                            responseData.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (responseData.getIsSuccessful()) {
                            callback.onSuccess(responseData);
                        } else {
                            // An empty friendly message falls back to the generic error_response
                            // string, so this branch never passes an empty message.
                            if(responseData.getFriendlyMessage().length() > 0){
                                callback.onError(responseData.getFriendlyMessage());
                            }else{
                                callback.onError(context.getString(R.string.error_response));
                            }

                        }
                    } else {
                        // The callback is not called here, so a caller waiting on it, for example
                        // to hide a progress view, gets no signal; the session is cleared before
                        // the redirect.
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    callback.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Network errors and exceptions while creating the request or handling the HTTP
                // response arrive here, reported with a string distinct from the error_response
                // used for unreadable replies.
                final String error = context.getString(R.string.error_request_failed);
                callback.onError(error);
            }
        });

    }
}
