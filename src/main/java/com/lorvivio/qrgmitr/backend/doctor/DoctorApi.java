/*
 * Sends two doctor-side requests: a filtered ward-doctor list and the doctor categories. Each
 * builds a JSONObject of fields, encrypts it with AesCipher into a RequestBody, wraps it in a
 * BaseRequest and queues it on its own PatientApi call, executeCall21 or executeCall27. The ward
 * list is answered through AdmittedPatientCallback and its AdmittedPatientListener, whose onError
 * carries a message. The categories are answered by an inline callback whose
 * DoctorCategoryListener.onError takes no argument.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.AdmittedPatientPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DoctorCategoryModel;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoctorApi {

    /**
     * Receives the parsed ward-doctor result; onError gets either the server's friendly message or
     * a string resource.
     */
    public interface AdmittedPatientListener {
        void onSuccess(AdmittedPatientPojo pojo);

        void onError(String error);
    }

    /**
     * Requests the ward-doctor list for the given facility, doctor, category and date. Returns
     * once the call is queued, before any reply.
     */
    public static void getWardDoctorsWithFilter(
            final AppCompatActivity activity,
            String doctorCategory,
            int FacilityId,
            int DoctorId,
            String Date,
            AdmittedPatientListener listener
    ) throws org.json.JSONException {

        org.json.JSONObject rootObj = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "GetWardDoctorwiseWithFilter", FacilityId, "FacilityId");
        rootObj.put("DoctorId", DoctorId);
        rootObj.put("DoctorCategory", doctorCategory);
        // Date is sent exactly as the caller formatted it; this method neither parses nor checks
        // it.
        rootObj.put("Date", Date);

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(rootObj.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        Call<ServiceResponse> call = ApiClient.buildRetrofit().create(PatientApi.class).executeCall21(request);
        // The activity doubles as the Context that AdmittedPatientCallback uses for error strings
        // and invalid-code handling.
        call.enqueue(new AdmittedPatientCallback(listener, activity));
    }

    public interface DoctorCategoryListener {
        void onSuccess(DoctorCategoryModel pojo);

        void onError();
    }

    /**
     * Requests the doctor categories. The request carries no fields beyond the object the helper
     * returns.
     */
    public static void getDoctorCategories(
            Context context,
            DoctorCategoryListener listener) throws org.json.JSONException {

        org.json.JSONObject rootObj = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getDoctorCategory");

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(rootObj.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        Call<ServiceResponse> call = ApiClient.buildRetrofit().create(PatientApi.class).executeCall27(request);
        // listener and context are captured by this anonymous callback, which is why both must be
        // effectively final parameters.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                DoctorCategoryModel pojo = new DoctorCategoryModel();

                // If decryption or parsing throws, pojo is set to null and the error is reported
                // below.
                try {
                    String servicePojo = AesCipher.decrypt(response.body().getData()).trim();
                    Gson gson = new Gson();
                    pojo = gson.fromJson(servicePojo, DoctorCategoryModel.class);
                } catch (Exception e) {
                    pojo = null;
                }

                // A null result reports onError, as a transport failure does.
                if (pojo != null) {
                    if (pojo.getApiCode() == 1) {
                        if (pojo.getApiCode() == 1) {
                            if (pojo.getSuccessful()) {
                                listener.onSuccess(pojo);
                            } else {
                                if (pojo.getFriendlyMessage().length() > 0) {
                                    listener.onError();
                                } else {
                                    context.getString(R.string.error_response);
                                    listener.onError();
                                }
                            }
                        } else {
                            AppUtils.hideLoader();
                            AppUtils.handleInvalidApiCode(context);
                        }
                    } else {
                        // For a code other than 1, the listener is told first and the loader is
                        // hidden afterwards.
                        context.getString(R.string.error_request_failed);
                        listener.onError();
                        AppUtils.hideLoader();
                    }
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // A transport failure reaches the listener as onError, just like an unreadable
                // response.
                context.getString(R.string.error_request_failed);
                listener.onError();
            }
        });
    }
}
