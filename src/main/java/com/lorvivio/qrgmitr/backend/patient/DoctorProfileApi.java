/*
 * Loads one doctor's profile and checks the reply before handing it to the caller. The request
 * JSON carries the doctor ID, the familyMemId argument under FacilityId and the stored
 * IS_SPECIAL_EMPLOYEE value; it is encrypted, wrapped as a BaseRequest and enqueued. The anonymous
 * callback decrypts the reply and parses it into a DoctorProfilePojo, then checks in order the
 * parse result, the API code, the client ID and token against stored preferences, and the success
 * flag. A bad API code or a client mismatch clears the session and logs out without calling
 * DoctorProfileCallback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfilePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoctorProfileApi {
	/**
	 * JSONException can arise only while the parameters are built, before anything is sent;
	 * network outcomes arrive through callback.
	 */
	public static void getDoctorProfile(final Context context, String doctorId, int familyMemId, final DoctorProfileCallback callback) throws JSONException {

		JSONObject parameters = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getdoctorprofile", "DoctorId", doctorId);
		parameters.put("FacilityId",familyMemId);
		parameters.put("IsSpecialEmployee",PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

		RequestBody rb = new RequestBody();
		// Passes 14 here, the same value SpecializationApi uses.
		androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(14, rb, 1);

		String encryptedText;
		try {
			encryptedText = AesCipher.encrypt(String.valueOf(parameters));
			rb.setInputJson(encryptedText.trim());
		} catch (Exception ex) {
		}
		BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(rb);
		PatientApi patientApi = ApiClient.buildRetrofit().create(PatientApi.class);
		Call<ServiceResponse> call = patientApi.getDoctorProfile(baseRequest);
		call.enqueue(new Callback<ServiceResponse>() {
			@Override
			public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {

				String responseData;
				DoctorProfilePojo doctorProfilePojo = new DoctorProfilePojo();
				try {
					// A missing body, or a failure to decrypt or parse, leaves the pojo null so
					// the error is reported.
					responseData = AesCipher.decrypt(response.body().getData()).trim();
					doctorProfilePojo = new Gson().fromJson(responseData, DoctorProfilePojo.class);
				} catch (Exception e) {
					doctorProfilePojo = null;
				}

				if (doctorProfilePojo != null) {
					// Any API code other than 1 goes to the logout branch further down, and
					// callback is not called.
					if (doctorProfilePojo.getApiCode() == 1) {
						// Both values must match, the client ID against the preference fcm_token
						// and the client token against ClientToken. A mismatch in either one
						// forces a logout, and the preferences are read when the reply arrives.
						if (doctorProfilePojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
								doctorProfilePojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
							// A false success flag only reports the error; the session stays.
							if (doctorProfilePojo.getIsSuccessful()) {
								callback.onSuccess(doctorProfilePojo);
							} else {
								//Error found is getIsSuccess() False
								if (doctorProfilePojo.getFriendlyMessage().length() > 0) {
									callback.onError(doctorProfilePojo.getFriendlyMessage());
								} else {
									callback.onError(context.getString(R.string.error_response));
								}
							}
						} else {
							//Device Info Not Matched
							AppUtils.clearSession();
							AppUtils.logout(context);
						}
					} else {
						AppUtils.clearSession();
						AppUtils.logout(context);
					}
				} else {
					//data null
					callback.onError(context.getString(R.string.error_response));
				}
			}

			@Override
			public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
				// Retrofit calls this for transport failures such as a missing connection, so the
				// generic request-failed string is shown instead of a server message.
				String errorMessage = context.getString(R.string.error_request_failed);
				callback.onError(errorMessage);

			}
		});

	}

	public interface DoctorProfileCallback {
		void onSuccess(DoctorProfilePojo doctorProfilePojo);

		void onError(String msg);
	}

}
