/*
 * Handles the login reply. The body is decrypted and parsed into a LoginPojo, which is either
 * saved and passed to the LoginSuccessCallback or turned into a toast through that listener.
 * Unlike the other patient callbacks, acceptance depends only on IsSuccessful, with no ApiCode or
 * client token check.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginSuccessCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the login response.
 */
public final class LoginCallback implements Callback<ServiceResponse>
{
	public final Context context;
	/**
	 * Typed as OtpVerifyListener, but the constructor sets it only from a LoginSuccessCallback,
	 * which each method casts back to.
	 */
	public final OtpLoginApi.OtpVerifyListener listener;

	public LoginCallback(LoginSuccessCallback listener, Context context)
	{
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response)
	{
		// Cleared when the body is missing or cannot be decrypted or parsed, so that case gets the
		// generic error text below.
		LoginPojo data = new LoginPojo();

		try {
			// decrypt data that comes in response
			final String decryptedJson = AesCipher.decrypt(response.body().getData()).trim();
			data = new Gson().fromJson(decryptedJson, LoginPojo.class);
		}
		catch (Exception e) {
			data = null;
		}

		if (data != null) {
			if (data.getIsSuccessful()) {
				// The reply is saved as JSON under LoginResponse before the listener is told, so
				// the listener can already read it.
				PreferenceUtils.putString("LoginResponse",new Gson().toJson(data));
				((LoginSuccessCallback) listener).onLoginResponse(data);
			} else {
				// isEmpty also treats a null message as empty, so a missing FriendlyMessage gets
				// the generic text.
				if (!org.apache.commons.lang3.StringUtils.isEmpty(data.getFriendlyMessage()))
					((LoginSuccessCallback) listener).showToast(data.getFriendlyMessage());
				else
					((LoginSuccessCallback) listener).showToast(context.getString(R.string.error_response));
			}
		}
		else
			((LoginSuccessCallback) listener).showToast(context.getString(R.string.error_response));
	}

	@Override
	public void onFailure(Call<ServiceResponse> call, Throwable t)
	{
		((LoginSuccessCallback) listener).showToast(context.getString(R.string.error_request_failed));
	}
}
