/*
 * Handles the appointment-types reply. It decrypts and parses the body into a ResponsePojo, then
 * checks the API code, the client ID and token against stored preferences, and the success flag.
 * On success it casts the listener to AppointmentTypeCallback and calls loadAppointmentTypes. A
 * bad API code or a client mismatch clears the session and logs out; the other outcomes only look
 * up a string resource and notify no one.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentTypeCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PojoResponseCallback implements Callback<ServiceResponse> {
	/**
	 * The only constructor takes an AppointmentTypeCallback, so the cast in onResponse cannot
	 * throw ClassCastException.
	 */
	public final AppointmentTypesApi.AppointmentTypesListener listener;
	public final Context context;

	public PojoResponseCallback(AppointmentTypeCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
		String responseData;
		ResponsePojo responsePojo = new ResponsePojo();
		try {
			// A null body or a failure in decryption or parsing sets responsePojo to null, so the
			// last branch runs.
			responseData = AesCipher.decrypt(response.body().getData()).trim();
			responsePojo = new Gson().fromJson(responseData, ResponsePojo.class);
		} catch (Exception e) {
			responsePojo = null;
		}

		if (responsePojo != null) {
			if (responsePojo.getApiCode() == 1) {
				if (responsePojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
						responsePojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
					if (responsePojo.getIsSuccessful()) {
						((AppointmentTypeCallback) listener).loadAppointmentTypes(responsePojo);
					} else {
						//Error found is getIsSuccess() False
						if (responsePojo.getFriendlyMessage().length() > 0) {
							// errors are not passed on to the listener
						} else {
							context.getString(R.string.error_response);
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
			context.getString(R.string.error_response);
		}

	}

	@Override
	public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
		// The string is only looked up; the listener gets no call on a transport failure either.
		context.getString(R.string.error_request_failed);
	}

}
