/*
 * Sends a request for the active areas of one city. A JSONObject with the request type and city id
 * is serialized, encrypted with AesCipher, trimmed and set as a RequestBody's input JSON, which
 * Retrofit then queues. The reply is handled later by AreaByCityCallback, which gets both the
 * token callback and the activity.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationTokenCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

public final class ActiveAreaApi {

    public interface ActiveAreaListener {
        void onError(String message);
    }

    /**
     * Returns before the server replies, so results arrive only through AreaByCityCallback. A
     * JSONException from building the message reaches the caller.
     */
    public static void fetchActiveAreas(RegistrationActivity activity, String cityId, final RegistrationTokenCallback tokenCallback) throws org.json.JSONException {
        org.json.JSONObject message = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "GetActiveAreaByCity", "CityId", cityId);
        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(11, body, 1);
        try {
            body.setInputJson(AesCipher.encrypt(message.toString()).trim());
        } catch (Exception e) {
        }
        ApiClient.buildRetrofit().create(PatientApi.class).getActiveAreaByCity(androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body)).enqueue(new AreaByCityCallback(tokenCallback, activity));
    }
}
