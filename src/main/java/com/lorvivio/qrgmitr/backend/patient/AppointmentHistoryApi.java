/*
 * Builds and sends the appointment-history request. A JSON object holding only the type key is
 * encrypted with AesCipher and wrapped in a RequestBody and then a BaseRequest. It is then posted
 * through executeCall29 on PatientApi. AppointmentHistoryCallback handles the reply later and
 * reports to the listener passed in here.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryPojo;
import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class AppointmentHistoryApi {
    /**
     * Returns as soon as the call is queued. The outcome reaches the listener later through the
     * callback, not through this method.
     */
    public static void fetchAppointmentHistory(Context context, AppointmentHistoryListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getappointmenthistory");
        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try {
            String aesJsonString = AesCipher.encrypt(jsonObject.toString());
            // Only the trimmed cipher text is put on the request; the plain JSON object never
            // leaves this method.
            requestBody.setInputJson(aesJsonString.trim());
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setObject(requestBody);
        Call<ServiceResponse> serviceResponseCall = ApiClient.buildRetrofit().create(PatientApi.class).executeCall29(baseRequest);
        // The context is handed to the callback, which uses it for error strings and
        // invalid-session handling.
        serviceResponseCall.enqueue(new AppointmentHistoryCallback(listener, context));
    }

    /**
     * The callback calls at most one of these per reply; it calls neither when the session check
     * fails.
     */
    public interface AppointmentHistoryListener {
        void onSuccess(AppointmentHistoryPojo historyPojo);

        void onError(String message);
    }
}
