/*
 * Fetches the documents uploaded for one appointment and passes the parsed DrViewUploadImagesPojo
 * to an AppointmentImagesListener. The request JSON carries facility, doctor and appointment ids,
 * is encrypted into a RequestBody and is sent through PatientApi.executeCall51, the same call
 * ViewDocumentsApi uses for its document search. The callback decrypts and parses the reply, then
 * calls onSuccess or onError. For an ApiCode other than 1 it starts the session-expired flow
 * without touching the listener.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrViewUploadImagesPojo;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentImagesApi {

    /**
     * Returns before any reply; every result comes back through appointmentImagesListener.
     */
    public static void fetchAppointmentImages(final Context context, int facilityId, int doctorId, int appointmentId,
                                              final AppointmentImagesListener appointmentImagesListener) throws JSONException {

        // In this helper's argument order, facilityId comes ahead of its key name FacilityId; the
        // other keys are added to the same object below.
        JSONObject jsonRequest = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "getviewdocumentsappointmentid", facilityId, "FacilityId");
        // Sent here as a string value, while ViewDocumentsApi sends a number under the same key.
        jsonRequest.put("IsShowDocumentsBasedOnLogins", "");
        jsonRequest.put("DoctorId", doctorId);
        jsonRequest.put("AppointmentId", appointmentId);

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(14, requestBody, 1);
        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonRequest.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        ApiClient.buildRetrofit().create(PatientApi.class).executeCall51(baseRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // A decryption or parsing failure, like a null result from Gson, produces the
                // request-failed error.
                DrViewUploadImagesPojo pojo = new DrViewUploadImagesPojo();
                // A non-2xx reply has a null body in Retrofit, so it takes the same null-pojo path
                // as a bad payload.
                try {
                    String data = response.body().getData();
                    String decryption = AesCipher.decrypt(data).trim();
                    Gson gson = new Gson();
                    pojo = gson.fromJson(decryption, DrViewUploadImagesPojo.class);
                } catch (Exception e) {
                    pojo = null;
                }
                if (pojo != null) {
                    // Only ApiCode 1 gets as far as IsSuccessful; ApiCode 0 or 2, for example,
                    // both go to the session-expired flow.
                    if (pojo.getApiCode() == 1) {
                        if (pojo.isSuccessful()) {
                            appointmentImagesListener.onSuccess(pojo);
                        } else {
                            // Length 0 falls back to error_response; any other FriendlyMessage is
                            // shown as sent.
                            if (pojo.getFriendlyMessage().length() > 0) {
                                appointmentImagesListener.onError(pojo.getFriendlyMessage());
                            } else {
                                appointmentImagesListener.onError(context.getString(R.string.error_response));
                            }
                        }
                    } else {
                        AppUtils.dismissProgress();
                        AppUtils.showSessionExpired(context);
                    }

                } else {
                    // An unreadable reply reports error_request_failed here; a transport failure
                    // below reports error_response.
                    appointmentImagesListener.onError(context.getString(R.string.error_request_failed));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                appointmentImagesListener.onError(context.getString(R.string.error_response));
            }
        });
    }

    public interface AppointmentImagesListener {

        void onError(String message);

        void onSuccess(DrViewUploadImagesPojo pojo);
    }

}
