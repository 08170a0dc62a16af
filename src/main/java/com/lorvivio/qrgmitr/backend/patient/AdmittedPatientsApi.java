/*
 * Builds and sends the admitted-patients request. The mobile number and facility id go into a
 * getadmittedpatients JSON object, which is AES-encrypted into a RequestBody, wrapped in a
 * BaseRequest and sent through PatientApi. AdmittedPatientUhidCallback handles the reply
 * asynchronously and reports through AdmittedPatientsListener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.ui.patient.activities.DischargeTrackerActivity;
import com.lorvivio.qrgmitr.models.patient.response.AdmittedPatientUhidPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class AdmittedPatientsApi {
    public static void requestAdmittedPatients(DischargeTrackerActivity context, String employeeContact, String facilityId, AdmittedPatientsListener callback) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        obj.put("Type", "getadmittedpatients");
        obj.put("MobileNumber", employeeContact);
        obj.put("FacilityId", facilityId);
        RequestBody body = new RequestBody();
        body.setRequestId(13);
        body.setPlatform(1);
        // If encryption throws, the call below still goes out with no input set.
        try {
            body.setInputJson(AesCipher.encrypt(obj.toString()).trim());
        } catch (Exception ex) {
            // input stays unset when encryption fails
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);

        PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = service.getAdmittedPatients(baseRequest);
        // Returns at once; the listener methods run later from the callback.
        call.enqueue(new AdmittedPatientUhidCallback(callback, context));
    }

    /**
     * onDischargeStatusLoaded also receives the callback's error text, not only status messages.
     */
    public interface AdmittedPatientsListener {
        void onAdmittedUhidPatientsLoaded(AdmittedPatientUhidPojo pojo);

        void onDischargeStatusLoaded(String message);
    }
}
