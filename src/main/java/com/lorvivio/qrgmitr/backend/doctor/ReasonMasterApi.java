/*
 * Requests the master list of reasons. A JSONObject is built, encrypted with AesCipher into a
 * RequestBody, wrapped in a BaseRequest and queued on PatientApi.executeCall30. The reply is
 * handled by ReasonsListCallback, which delivers a parsed DrReasonsListPojo to the
 * ReasonsCallback.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.app.Activity;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class ReasonMasterApi {

    public interface ReasonsCallback {
        void onReasonsLoaded(DrReasonsListPojo pojo);
    }

    /**
     * The callback must be a ReasonsLoadedCallback, since ReasonsListCallback casts it to that
     * type to show errors. Returns once the call is queued.
     */
    public static void getReasonMaster(
            final Activity activity,
            ReasonsCallback callback) throws org.json.JSONException {

        org.json.JSONObject rootObj = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getreasonmaster");

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(rootObj.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        Call<ServiceResponse> call = ApiClient.buildRetrofit().create(PatientApi.class).executeCall30(request);
        call.enqueue(new ReasonsListCallback(callback, activity));
    }
}
