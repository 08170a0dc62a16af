/*
 * Fetches the list of appointment cancel reasons. A JSON object whose Type is getappcancelreason
 * is encrypted into a RequestBody, wrapped as a BaseRequest and enqueued on PatientApi.
 * CancelReasonResponseCallback receives the reply and reports to the CancelReasonCallback declared
 * below.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class AppointmentCancelReasonApi {

	/**
	 * Does not block: it only enqueues the call, so any result reaches callback later.
	 */
	public static void getCancelReasons(final androidx.appcompat.app.AppCompatActivity activity, final CancelReasonCallback callback) throws JSONException {

		JSONObject parameters = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getappcancelreason");

		RequestBody rb = new RequestBody();
		// Passes the same arguments, 13 and 1, as the advance-payment detail request.
		androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, rb, 1);
		String encryptedText;
		try {
			encryptedText = AesCipher.encrypt(parameters.toString());
			rb.setInputJson(encryptedText.trim());
		} catch (Exception ex) {
		}
		//Making Request for AppointmentCancelReason
		BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(rb);
		PatientApi patientApi = ApiClient.buildRetrofit().create(PatientApi.class);
		Call<ServiceResponse> call = patientApi.getAppointmentCancelReason(baseRequest);
		call.enqueue(new CancelReasonResponseCallback(callback, activity));

	}

	/**
	 * The caller implements this, and CancelReasonResponseCallback decides which method runs.
	 */
	public interface CancelReasonCallback {
		void onSuccess(GetAppointmentCancelReasonPojo getAppointmentCancelReasonPojo);

		void onError(String msg);
	}

}
