/*
 * Requests a doctor's available timings for a facility and date. The ids, the date and the
 * appointment type held in AppConstants.selectedAppointmentType go into a getdoctorstimings JSON
 * object. That object is encrypted into a RequestBody and sent through PatientApi. The reply goes
 * to DoctorTimingsCallback together with the caller's DoctorTimingsListener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTimingsPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppConstants;

import retrofit2.Call;

public final class DoctorTimingsApi {
    public static void requestDoctorTimings(Context context,String doctorId,String facilityId,String date,DoctorTimingsListener callback) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        obj.put("Type", "getdoctorstimings");
        obj.put("DoctorId", doctorId);
        obj.put("FacilityId", facilityId);
        // The date string is sent exactly as given; no format is applied here.
        obj.put("Date", date);
        // Reads shared static state, so the appointment type must be chosen before this call;
        // whatever value is stored at this moment is sent.
        obj.put("AppointmentTypeID", AppConstants.selectedAppointmentType);
        RequestBody body = new RequestBody();
        body.setRequestId(13);
        body.setPlatform(1);
        // If encryption throws, the request is still sent with no input set.
        try {
            body.setInputJson(AesCipher.encrypt(obj.toString()).trim());
        } catch (Exception ex) {
            // input stays unset when encryption fails
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);

        PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = service.getDoctorTimings(baseRequest);
        // Asynchronous; returns before any listener method runs.
        call.enqueue(new DoctorTimingsCallback(callback,context));
    }public interface DoctorTimingsListener{
        void onError(String error);

        void onSuccess(DoctorTimingsPojo doctorTimingsPojo);
    }
}
