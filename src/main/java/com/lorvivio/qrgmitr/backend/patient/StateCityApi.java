/*
 * Requests the active cities of one state for the registration screen. The request type and the
 * state id are put into JSON, encrypted with AesCipher into a RequestBody, wrapped in a
 * BaseRequest and enqueued through Retrofit. The reply is handled by CityByStateCallback, which is
 * given the caller's RegistrationFailureCallback and the activity.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationFailureCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class StateCityApi {

    public interface StateCityListener {
        void onError(String message);
    }

    public static void fetchActiveCities(RegistrationActivity activity, String stateId,
                                          RegistrationFailureCallback callback) throws org.json.JSONException {
        // Only this JSON build can raise the declared JSONException.
        org.json.JSONObject inputJson = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "GetActiveCityByState", "StateId", stateId);

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(10, body, 1);
        try {
            // If encryption throws, the request still goes out with no input set, and the outcome
            // depends on the server's reply.
            body.setInputJson(AesCipher.encrypt(inputJson.toString()).trim());
        } catch (Exception e) {
            // the input stays unset when encryption fails
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        PatientApi api = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = api.getActiveCitiesByState(request);
        // enqueue returns at once, so the cities reach the screen only through
        // CityByStateCallback.
        call.enqueue(new CityByStateCallback(callback, activity));
    }
}
