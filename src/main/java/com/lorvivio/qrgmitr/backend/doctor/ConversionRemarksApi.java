/*
 * Saves a doctor's conversion remarks for one appointment. updateConversionRemarks chooses which
 * appointment id to send and encrypts the request JSON into a RequestBody. It then enqueues the
 * request through PatientApi.executeCall66 with a ReferToCallback built from the caller's
 * RemarksSaveCallback and activity, so the reply is handled there rather than here.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.adapters.RemarksSaveCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversionRemarksApi {

    /**
     * Returns once the call is queued; nothing is reported from this method.
     */
    public static void updateConversionRemarks(DrTrackPatientActivity activity, String conversionRemarks,
                                               int appointmentId, int isHis, int isOnlineAppointment, int offlineAppointmentId,
                                               RemarksSaveCallback saveCallback) throws JSONException {

        JSONObject jsonRequest = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "updateconversionremarks", isHis, "IsHis");
        // Pass appointmentId only if online, else pass offlineAppointmentId
        int finalAppointmentId = isOnlineAppointment == 0 ? offlineAppointmentId : appointmentId;
        // Worked example: isOnlineAppointment 0 with offlineAppointmentId 77 and appointmentId 5
        // sends 77; any non-zero flag, not only 1, sends 5.
        jsonRequest.put("AppointmentId", finalAppointmentId);
        jsonRequest.put("IsOnlineAppointment", isOnlineAppointment);
        jsonRequest.put("ConversionRemarks", conversionRemarks);

        RequestBody requestBody = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 2, 1);
        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonRequest.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        ApiClient.buildRetrofit().create(PatientApi.class).executeCall66(baseRequest)
                .enqueue(new ReferToCallback(saveCallback, activity));
    }

    /**
     * Declares success and error callbacks for a ReferToPojo result; updateConversionRemarks
     * itself takes a RemarksSaveCallback instead.
     */
    public interface ConversionRemarksListener {

        void onSuccess(ReferToPojo referToPojo);

        void onError(String message);
    }
}
