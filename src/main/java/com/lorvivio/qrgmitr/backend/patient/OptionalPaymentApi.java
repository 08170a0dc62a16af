/*
 * Asks the server whether payment is optional for a given doctor and facility. It sends an
 * encrypted "optionalpaymentdoctorandfacility" request and leaves the reply to
 * OptionalPaymentResponseCallback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class OptionalPaymentApi {
    public static void getOptionalPayment(Context context, int doctor_id, int facility_id, final AppointmentDetailCallback listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();

            jsonObject.put("Type", "optionalpaymentdoctorandfacility");
            jsonObject.put("FacilityId", facility_id);
            jsonObject.put("DoctorId", doctor_id);

        RequestBody body = new RequestBody();
        // Module 14 and action 1 are the same values the doctors request uses; only the JSON
        // fields differ.
        body.setModule(14);
        body.setAction(1);
        // If encryption throws, the request goes out without input JSON.
        try {
            String encryptedJsonString = AesCipher.encrypt(jsonObject.toString()).trim();
            body.setInputJson(encryptedJsonString);
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);
        ApiClient.buildRetrofit().create(PatientApi.class).fetchOptionalPayment(baseRequest).enqueue(new OptionalPaymentResponseCallback(listener, context));
    }


    /**
     * Has no methods; AppointmentDetailCallback must implement it, as the response callback stores
     * that listener in a field of this type.
     */
    public interface OptionalPaymentListener {
    }
}
