/*
 * Handles the reply to a doctor-timings request and routes it to a
 * DoctorTimingsApi.DoctorTimingsListener. onResponse decrypts the body, parses it into a
 * DoctorTimingsPojo, then checks in order the API code, the client ID and token against stored
 * preferences, and the success flag. A wrong API code or a client mismatch clears the session and
 * logs out with no listener call; every other outcome calls onSuccess or onError once. onFailure
 * reports the request-failed string.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTimingsPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoctorTimingsCallback implements Callback<ServiceResponse> {
	/**
	 * Both fields are set once in the constructor. The context supplies the error strings and is
	 * the target of logout.
	 */
	public final DoctorTimingsApi.DoctorTimingsListener listener;
	public final Context context;

	public DoctorTimingsCallback(DoctorTimingsApi.DoctorTimingsListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
		String responseData;
		DoctorTimingsPojo timingsPojo = new DoctorTimingsPojo();
		try {
			// A missing body, or a failure to decrypt or parse, leaves the pojo null
			// so that an error is reported.
			responseData = AesCipher.decrypt(response.body().getData()).trim();
			timingsPojo = new Gson().fromJson(responseData, DoctorTimingsPojo.class);
		} catch (Exception e) {
			timingsPojo = null;
		}
		if (timingsPojo != null) {
			// The reply continues only with an API code of exactly 1; any other value logs the
			// user out.
			if (timingsPojo.getApiCode() == 1) {
				if (timingsPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
						timingsPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
					if (timingsPojo.getIsSuccessful()) {
						listener.onSuccess(timingsPojo);
					} else {
						//Error found is getIsSuccess() False
						if (timingsPojo.getFriendlyMessage().length() > 0) {
							String error = timingsPojo.getFriendlyMessage();
							listener.onError(error);
						} else {
							String error = context.getString(R.string.error_response);
							listener.onError(error);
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
			String error = context.getString(R.string.error_response);
			listener.onError(error);
		}

	}

	@Override
	public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
		String errorMessage = context.getString(R.string.error_request_failed);

		listener.onError(errorMessage);
	}

}
