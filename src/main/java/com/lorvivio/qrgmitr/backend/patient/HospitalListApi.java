/*
 * Fetches the active hospitals for a user type. The request JSON is encrypted and posted through
 * executeCall52. An anonymous callback decrypts the reply, parses HospitalListPojo, stores it as
 * JSON under the HospitalList preference, and then reports to the listener. HospitalCallback is a
 * ready-made listener that reduces a successful reply to facility names plus the saved hospital
 * name, and treats any error as no list. This reply is not checked against the stored client id
 * and token.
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
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HospitalListApi {
    /**
     * userType is sent unchanged under UserTypeId. The method returns once the call is queued.
     */
    public static void fetchActiveHospitals(String userType, Context context, final HospitalListListener someListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getactivehospitals");
        jsonObject.put("UserTypeId", userType);
        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(2, requestBody, 1);

        try {
            String aesJsonString = AesCipher.encrypt(jsonObject.toString());
            requestBody.setInputJson(aesJsonString.trim());
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setObject(requestBody);

        Call<ServiceResponse> serviceResponseCall = ApiClient.buildRetrofit().create(PatientApi.class).executeCall52(baseRequest);
        serviceResponseCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts as an empty object, and the catch leaves it that way. A decrypt or parse
                // failure therefore reaches the success check below with this empty object, not
                // the null branch. Gson gives null for empty text, which does take the null
                // branch.
                HospitalListPojo hospitalPojoList = new HospitalListPojo();
                try {
                    String decryptRes = AesCipher.decrypt(response.body().getData()).trim();
                    hospitalPojoList = new Gson().fromJson(decryptRes, HospitalListPojo.class);
                } catch (Exception e) {
                }
                // Stored before any check, so whatever was parsed replaces the cached
                // HospitalList, including an empty or failed result.
                PreferenceUtils.putString("HospitalList", new Gson().toJson(hospitalPojoList));
                if (hospitalPojoList != null) {
                    // Comparing through Boolean.TRUE.equals also copes with a null flag, routing
                    // it to the error path instead of failing.
                    if (Boolean.TRUE.equals(hospitalPojoList.getIsSuccessful())) {
                        someListener.onSuccess(hospitalPojoList);
                    } else {
                        // StringUtils.isEmpty is true for both null and empty text, so either case
                        // falls back to error_response.
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(hospitalPojoList.getFriendlyMessage())) {
                            someListener.onError(hospitalPojoList.getFriendlyMessage());
                        } else {
                            someListener.onError(context.getString(R.string.error_response));
                        }
                    }
                } else {
                    someListener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Transport failures report error_request_failed rather than error_response.
                someListener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    public interface HospitalListListener {
        void onSuccess(HospitalListPojo patientPojo);

        void onError(String message);
    }

    /**
     * Receives only the facility names, with the hospital name saved in preferences; a failed or
     * empty reply reports onNoList.
     */
    public interface HospitalCallback extends HospitalListListener {
        /**
         * hospitals holds facility names in reply order. selectedHospital is the stored
         * HOSPITALNAME, empty if unset.
         */
        void onResponse(List<String> hospitals, String selectedHospital);

        void onNoList();

        @Override
        default void onSuccess(HospitalListPojo patientPojo) {
            List<String> hospitals = new ArrayList<>();
            // Only the first data entry's hospitals are read. A null or empty data list leaves
            // hospitals empty.
            if (patientPojo.getData() != null && patientPojo.getData().size() > 0) {
                for (Hospital hospital : patientPojo.getData().get(0).getHospitals()) {
                    hospitals.add(hospital.getFacilityName());
                }
            }
            // Example: one data entry with hospitals A and B yields [A, B] and onResponse, while a
            // null data list yields onNoList.
            if (hospitals.isEmpty()) {
                onNoList();
            } else {
                onResponse(hospitals, PreferenceUtils.getString(PreferenceUtils.HOSPITALNAME, ""));
            }
        }

        @Override
        default void onError(String message) {
            // The message is dropped, so request failures and error replies both end in onNoList.
            onNoList();
        }
    }
}
