/*
 * Handles the specialisation reply for SpecializationApi. onResponse decrypts and parses the body
 * into a SpecializationPojo, then checks in order the API code, the client ID and token against
 * values stored in preferences, and the success flag. The success path calls onSuccess. A false
 * flag calls onError with the friendly message or the error_response string. A bad API code or a
 * client mismatch clears the session and logs out without a listener call. onFailure reports
 * error_request_failed.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SpecializationCallback implements Callback<ServiceResponse> {
	public final SpecializationApi.SpecializationListener listener;
	public final Context context;

	public SpecializationCallback(SpecializationApi.SpecializationListener listener, Context context) {
		this.listener = listener;
		this.context = context;

	}

	@Override
	public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
		String responseData;
		SpecializationPojo specializationPojo = new SpecializationPojo();
		try {
			// A missing body, or a failure to decrypt or parse, sets the pojo to null, as a null
			// from Gson does, so the null branch reports an error.
			responseData = AesCipher.decrypt(response.body().getData()).trim();
			specializationPojo = new Gson().fromJson(responseData, SpecializationPojo.class);
		} catch (Exception e) {
			specializationPojo = null;
		}

		if (specializationPojo != null) {
			if (specializationPojo.getApiCode() == 1) {
				// A mismatch in either value is enough to send the user to logout.
				if (specializationPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
						specializationPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
					if (specializationPojo.getIsSuccessful()) {
						listener.onSuccess(specializationPojo);
					} else {
						//Error found is getIsSuccess() False
						if (specializationPojo.getFriendlyMessage().length() > 0) {
							listener.onError(specializationPojo.getFriendlyMessage());
						} else {
							listener.onError(context.getString(R.string.error_response));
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
			listener.onError(context.getString(R.string.error_response));
		}

	}

	@Override
	public void onFailure(@NotNull Call<ServiceResponse> call, @NotNull Throwable t) {
		// Retrofit calls this for transport failures such as no network, not for HTTP error codes,
		// which reach onResponse instead.
		String errorMessage = context.getString(R.string.error_request_failed);
		listener.onError(errorMessage);
	}

}
