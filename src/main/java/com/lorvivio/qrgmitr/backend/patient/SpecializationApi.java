/*
 * Requests the specialisations for a hospital. The JSON is built from the Type, hospId and
 * HospitalId, and then ForOPD set to false, DoctorId and the stored IS_SPECIAL_EMPLOYEE value are
 * added. It is encrypted into a RequestBody, wrapped as a BaseRequest and enqueued on PatientApi.
 * SpecializationCallback handles the reply and reports to the SpecializationListener below.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class SpecializationApi {


	/**
	 * JSONException can arise while the parameters are built, before anything is sent; results
	 * arrive later through listener.
	 */
	public static void getSpecializations(final Context context,int hospId,int doctorId, final SpecializationApi.SpecializationListener listener) throws JSONException {

		JSONObject parameters = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "GetSpecialisationByHospitalID", hospId, "HospitalId");
		parameters.put("ForOPD",false);
		parameters.put("DoctorId",doctorId);
		parameters.put("IsSpecialEmployee",PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

		RequestBody rb = new RequestBody();
		androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(14, rb, 1);

		String encryptedText;
		try {
			encryptedText = AesCipher.encrypt(String.valueOf(parameters));
			rb.setInputJson(encryptedText.trim());
		} catch (Exception ex) {
		}
		//Making Request for SpecializationPojo
		BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(rb);
		PatientApi patientApi = ApiClient.buildRetrofit().create(PatientApi.class);
		Call<ServiceResponse> call = patientApi.getSpecialisationByHospitalId(baseRequest);
		call.enqueue(new SpecializationCallback(listener, context));

	}


	/**
	 * SpecializationCallback calls one of these methods, or neither when it clears the session and
	 * logs out.
	 */
	public interface SpecializationListener {
		void onSuccess(SpecializationPojo specializationPojo);

		void onError(String msg);
	}

}
