/*
 * Sends the get-appointment-detail request for one appointment. It puts the type, the appointment
 * id and the caller's transaction id into a JSON object, encrypts that JSON with AesCipher into
 * the request body, wraps the body in a BaseRequest and enqueues it on the PatientApi built by
 * ApiClient. The method returns at once, and PatientAppointmentDetailCallback handles the reply
 * later with the listener and context passed here.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentDetailPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppointmentDetailRequest {

    /**
     * Results come back only through this listener from the callback, because
     * requestAppointmentDetail itself returns nothing.
     */
    public interface AppointmentDetailListener {
        void showResponse(GetAppointmentDetailPojo getDataModel);

        void onError(String message);
    }

    public static void requestAppointmentDetail(
            final Context context,
            final String appointmentId,
            final String clientTransactionId,
            final AppointmentDetailListener listener
    ) throws JSONException {
        final JSONObject jsonObject = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getappointmentdetail", "AppointmentId", appointmentId);
        jsonObject.put("TransactionId", clientTransactionId);

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, body, 1);
        try {
            body.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient
                .buildRetrofit()
                .create(PatientApi.class)
                .getAppointmentDetail(request)
                .enqueue(new PatientAppointmentDetailCallback(listener,context));
    }
}
