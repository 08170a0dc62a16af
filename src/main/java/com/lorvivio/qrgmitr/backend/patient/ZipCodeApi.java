/*
 * Looks up the details of a zip code for the registration screen. The request type and the zip
 * code are put into JSON, encrypted with AesCipher into a RequestBody, wrapped in a BaseRequest
 * and enqueued through Retrofit. The reply is handled by ZipReverseCascadingCallback, which is
 * given the caller's RegistrationRetryListener and the activity.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationRetryListener;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class ZipCodeApi {

    public interface ZipCodeListener {
        void onError(String message);
    }

    public static void fetchZipCodeDetails(RegistrationActivity activity, String zipCode,
                                            RegistrationRetryListener callback) throws org.json.JSONException {
        // Only this JSON build can raise the declared JSONException.
        org.json.JSONObject inputJson = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getzipcodedetails", "ZipCode", zipCode);

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(12, body, 1);
        try {
            // If encryption throws, the request still goes out with no input set, and the outcome
            // depends on the server's reply.
            body.setInputJson(AesCipher.encrypt(inputJson.toString()).trim());
        } catch (Exception e) {
            // the input stays unset when encryption fails
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        PatientApi api = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = api.getZipCodeDetails(request);
        // enqueue returns at once, so the zip code details arrive only through
        // ZipReverseCascadingCallback.
        call.enqueue(new ZipReverseCascadingCallback(callback, activity));
    }
}
