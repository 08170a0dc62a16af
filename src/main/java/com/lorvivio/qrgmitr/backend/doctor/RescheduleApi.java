/*
 * Sends a reschedule request for one teleconsultation appointment. The appointment and transaction
 * ids go into an encrypted request enqueued through PatientApi.executeCall30, and all reply
 * handling is left to RescheduleCallback.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import androidx.appcompat.widget.InflateJsonHelpers;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.RescheduleResultListener;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class RescheduleApi {


        /**
         * Both ids are sent as the given strings; the method returns before the reply, which
         * reaches rescheduleCallbackListener through RescheduleCallback.
         */
        public static void rescheduleAppointment(DrTeleConsultationActivity context, String appointmentId, String transactionId, final RescheduleResultListener rescheduleCallbackListener) throws JSONException {

            JSONObject jsonRequest = InflateJsonHelpers.jsonOfTwo("Type", "rescheduleappointment", "AppointmentId", appointmentId);
            jsonRequest.put("TransactionId", transactionId);

            RequestBody requestBody = new RequestBody();
            androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);
            try {
                requestBody.setInputJson(AesCipher.encrypt(jsonRequest.toString()).trim());
            } catch (Exception e) {
            }

            BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);
            ApiClient.buildRetrofit().create(PatientApi.class).executeCall30(baseRequest)
                    .enqueue(new RescheduleCallback(rescheduleCallbackListener, context));
        }

        /**
         * Has no methods. RescheduleCallback stores its listener under this type and assigns a
         * RescheduleResultListener to it, so RescheduleResultListener must implement this
         * interface.
         */
        public interface RescheduleListener {
        }
    }
