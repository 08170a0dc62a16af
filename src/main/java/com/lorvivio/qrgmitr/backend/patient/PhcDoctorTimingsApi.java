/*
 * Fetches a doctor's timings for one facility and date. The message JSON is encrypted into a
 * RequestBody, wrapped in a BaseRequest and sent to PatientApi.getDoctorsTimings.
 * DoctorTimingsListener is how the caller receives either the loaded PhcDataModelSlots or an error
 * text once the asynchronous reply is handled.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.PhcDataModelSlots;
import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;

public final class PhcDoctorTimingsApi {

    public interface DoctorTimingsListener {
        void onSlotsLoaded(PhcDataModelSlots response);

        void onError(String error);
    }

    /**
     * Requests timings for the doctor, facility and date, with AppointmentTypeID always 2.
     * TimingsResponseHandler handles the reply.
     */
    public static void fetchDoctorTimings(Context context, int doctorId, int facilityId, String date, DoctorTimingsListener timingsCallback) throws org.json.JSONException {
        // The helper takes the second value before its key, so this builds {"Type":
        // "getdoctorstimings", "DoctorId": doctorId}, with the id as a number.
        org.json.JSONObject message = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "getdoctorstimings", doctorId, "DoctorId");
        message.put("FacilityId", facilityId);
        // The date string is sent exactly as given, and nothing here checks its format.
        message.put("Date", date);
        message.put("AppointmentTypeID", 2);
        RequestBody body = new RequestBody();
        // Module 13, with 1 used for both action and device.
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, body, 1);
        try {
            // If encryption throws, setInputJson is skipped and the request below still goes out.
            body.setInputJson(AesCipher.encrypt(message.toString()).trim());
        } catch (Exception e) {
        }
        // enqueue returns at once, so the listener hears nothing before fetchDoctorTimings has
        // returned.
        ApiClient.buildRetrofit().create(PatientApi.class).getDoctorsTimings(androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body)).enqueue(new TimingsResponseHandler(timingsCallback, context));
    }
}
