/*
 * Requests the active states for a country during registration. A GetActiveStateByCountry JSON
 * object with the country id is encrypted into a RequestBody with request id 9 and sent through
 * PatientApi. StateListCallback handles the reply and calls the RegistrationErrorCallback, which
 * it holds as a StateByCountryListener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.response.StateByCountryPojo;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.StateByCountryPojo;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationErrorCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class StateByCountryApi {
    /**
     * Declares the result and error methods that StateListCallback calls.
     */
    public interface StateByCountryListener{
        void onStateListLoaded(StateByCountryPojo pojo);

        void onError(String message);
    }
    /**
     * Takes a RegistrationErrorCallback rather than this listener type because StateListCallback's
     * constructor accepts only that type.
     */
    public static void requestStateByCountry(RegistrationActivity context, String countryId, RegistrationErrorCallback callback) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        obj.put("Type", "GetActiveStateByCountry");
        obj.put("CountryId", countryId);

        RequestBody body = new RequestBody();
        body.setRequestId(9);
        body.setPlatform(1);
        try {
            // If encryption throws, the request is still sent with no input set.
            body.setInputJson(AesCipher.encrypt(obj.toString()).trim());
        } catch (Exception ex) {
            // input stays unset when encryption fails
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);

        PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = service.getActiveStateByCountry(baseRequest);
        // Asynchronous; the states or an error arrive later through the callback.
        call.enqueue(new StateListCallback(callback, context));
    }
}
