/*
 * Sends the getappointmenttypes request for one facility. The JSON input is encrypted the same way
 * as in the other request builders in this package. The reply goes to PojoResponseCallback with
 * the caller's AppointmentTypeCallback. The AppointmentTypesListener interface declares no
 * methods.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentTypeCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class AppointmentTypesApi {
    public interface AppointmentTypesListener{
    }

    public static void requestAppointmentTypes(Context context, int id, AppointmentTypeCallback callback) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        obj.put("Type", "getappointmenttypes");
        // FacilityId is put as an int here, so it serialises as a JSON number, unlike the string
        // ids passed by the other builders.
        obj.put("FacilityId", id);

        RequestBody body = new RequestBody();
        // Uses the same request id and platform as the admitted-patients, doctor-timings and UHID
        // requests.
        body.setRequestId(13);
        body.setPlatform(1);
        try {
            body.setInputJson(AesCipher.encrypt(obj.toString()).trim());
        } catch (Exception ex) {
            // input stays unset when encryption fails
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);

        PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = service.getAppointmentTypes(baseRequest);
        // Asynchronous; reply decoding and listener calls happen in PojoResponseCallback.
        call.enqueue(new PojoResponseCallback(callback, context));
    }
}
