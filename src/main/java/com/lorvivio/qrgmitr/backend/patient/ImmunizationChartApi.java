/*
 * Requests the immunization chart URL for a patient at a facility. A JSON object with Type, UHID
 * and FacilityId is encrypted with AesCipher into a RequestBody, wrapped as a BaseRequest and
 * enqueued on executeCall67. ImmunizationCallback checks the reply and reports back through the
 * listener given here.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.response.ImmunizationPojo;
import android.content.Context;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.utils.AesCipher;

public final class ImmunizationChartApi {
    /**
     * Exactly one of these methods is called per reply unless the session check fails, in which
     * case neither is called.
     */
    public interface ImmunizationChartListener {
        void onSuccess(ImmunizationPojo immunizationPojo);

        void onError(String errorMessage);
    }

    /**
     * JSONException can only come from obj.put. The method returns as soon as the call is
     * enqueued.
     */
    public static void getImmunizationChart(Context context, String uhid, String facilityId, ImmunizationChartListener immunisationRecordListener) throws org.json.JSONException {
        org.json.JSONObject obj = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getimmunizationcharturl", "UHID", uhid);
        obj.put("FacilityId",facilityId);

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, body, 1);
        try {
            String encryptReq = AesCipher.encrypt(obj.toString()).trim();
            body.setInputJson(encryptReq);
        } catch (Exception ex) {
            // the request is sent without input when encryption fails
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient.buildRetrofit().create(PatientApi.class)
                .executeCall67(request)
                .enqueue(new ImmunizationCallback(immunisationRecordListener,context));
    }
}
