/*
 * Requests doctor details for one hospital. The numeric hospital id and the request type go into a
 * JSONObject, which is serialized, encrypted with AesCipher, trimmed and set on a RequestBody
 * before Retrofit queues it. PreventiveHealthCheckCallback receives the reply along with the
 * callback and the activity.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

public final class DoctorDetailsApi {

    public interface DoctorDetailsListener {
    }

    /**
     * hospitalId is an int here, unlike the string ids of the other requests. The call returns
     * before the reply arrives.
     */
    public static void fetchDoctorDetails(PreventiveHealthCheckUpActivity checkUpActivity, int hospitalId, final PreventiveHealthCheckUpCallback preventiveHealthCallback) throws org.json.JSONException {
        org.json.JSONObject message = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "getdoctordetailsbookphc", hospitalId, "HospitalId");
        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(14, body, 1);
        try {
            body.setInputJson(AesCipher.encrypt(message.toString()).trim());
        } catch (Exception e) {
        }
        ApiClient.buildRetrofit().create(PatientApi.class).getDoctorDetailsBookPhc(androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body)).enqueue(new PreventiveHealthCheckCallback(preventiveHealthCallback, checkUpActivity));
    }
}
