/*
 * Fetches the fee for a doctor's appointment slot. The slot, date, patient and service ids go into
 * a JSON object with Type getdoctorfees, which is encrypted into a module 13, action 1 RequestBody
 * and posted through PatientApi.getDoctorFees. The reply is decrypted and parsed into
 * GetDoctorFeesPojo, then passes the same check used by the other requesters here. A matching
 * ApiCode, client id and client token lead to onSuccess or onError; anything else clears the
 * session and opens login.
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
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoctorFeesRequester {

    public interface DoctorFeesCallback {
        void onSuccess(GetDoctorFeesPojo response);
        void onError(String message);
    }

    /**
     * The parameter timeSlots is sent under the singular key TimeSlot. serviceId is the only
     * number in the payload and goes out as a JSON int, while the other ids are strings exactly as
     * given.
     */
    public static void requestDoctorFees(final Context context,
                                         final String doctorId,
                                         final String facilityId,
                                         final String uhid,
                                         final String appointmentId,
                                         final String timeSlots,
                                         final String timeSlotId,
                                         final String appointmentDate,
                                         final int serviceId,
                                         final DoctorFeesCallback callback) throws JSONException {

        JSONObject inputObject = new JSONObject()
                .put("Type", "getdoctorfees")
                .put("DoctorId", doctorId);
        inputObject.put("FacilityId", facilityId);
        inputObject.put("UHID", uhid);
        inputObject.put("AppointmentId", appointmentId);
        inputObject.put("TimeSlot", timeSlots);
        inputObject.put("TimeSlotId", timeSlotId);
        inputObject.put("AppointmentDate", appointmentDate);
        inputObject.put("ServiceId", serviceId);

        RequestBody requestBody = new RequestBody();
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

        // Uses the same encrypted envelope as AppointmentRequester; only the PatientApi method and
        // the Type value differ.
        Call<ServiceResponse> call = apiService.getDoctorFees(request);

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                // This starts as null, so a failure to read the body, decrypt or parse, like a
                // null from Gson for an empty decrypted string, reaches the last else.
                GetDoctorFeesPojo responseData = null;
                try {
                    // A null body, which Retrofit gives for a non-2xx status, throws here and is
                    // caught below.
                    String encryptedOutput = response.body().getData();
                    String decryptedOutput = AesCipher.decrypt(encryptedOutput).trim();
                    // convert json output to pojo
                    responseData = new Gson().fromJson(decryptedOutput, GetDoctorFeesPojo.class);

                } catch (Exception ignored) {}


                if (responseData != null) {
                    // The stored defaults matter. With no saved fcm_token the expected ClientId is
                    // NA, and with no saved ClientToken it is the empty string, so a reply must
                    // echo those values to pass.
                    if (responseData.getApiCode() == 1 &&
                            responseData.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
                            responseData.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (responseData.getIsSuccessful()) {
                            callback.onSuccess(responseData);
                        } else {
                            // Uses the server's friendly message when it has text, otherwise the
                            // generic error_response string.
                            if(responseData.getFriendlyMessage().length() > 0){
                                callback.onError(responseData.getFriendlyMessage());
                            }else{
                                callback.onError(context.getString(R.string.error_response));
                            }

                        }
                    } else {
                        // No callback runs on this path, and the session is cleared before the
                        // redirect.
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    callback.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Transport failures report error_request_failed, a different string from the
                // error_response used for unreadable replies.
                final String error = context.getString(R.string.error_request_failed);
                callback.onError(error);
            }
        });

    }
}
