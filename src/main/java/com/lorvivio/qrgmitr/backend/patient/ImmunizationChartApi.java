package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.ImmunisationRecordActivity.ImmunisationRecordListener;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.utils.AesCipher;

/**
 * ImmunizationChartListener declares no methods. Replies reach the caller through the
 * ImmunisationRecordListener cast in ImmunizationCallback.
 */
public final class ImmunizationChartApi {
    public interface ImmunizationChartListener {

    }

    /**
     * Sends "getimmunizationcharturl" with UHID and FacilityId, both as strings, through
     * executeCall67. ImmunizationCallback receives the listener and context.
     */
    public static void getImmunizationChart(Context context, String uhid, String facilityId, ImmunisationRecordListener immunisationRecordListener) throws org.json.JSONException {
        org.json.JSONObject obj = androidx.appcompat.widget.d1.f("Type", "getimmunizationcharturl", "UHID", uhid);
        obj.put("FacilityId",facilityId);

        RequestBody body = new RequestBody();
        androidx.activity.result.d.e(13, body, 1);
        try {
            String encryptReq = AesCipher.encrypt(obj.toString()).trim();
            body.setInputJson(encryptReq);
        } catch (Exception ex) {
            // the request is sent without input when encryption fails
        }
        BaseRequest request = androidx.constraintlayout.core.a.a(body);

        ApiClient.buildRetrofit().create(PatientApi.class)
                .executeCall67(request)
                .enqueue(new ImmunizationCallback(immunisationRecordListener,context));
    }
}
