/*
 * Handles the reply to an OTP send on the login screen. It decrypts the reply into a GetOtpPojo
 * and passes it to OtpSendListener.onSuccess, or passes an error message to onError.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the OTP response for the login screen.
 */
public final class LoginFragmentOtpCallback implements Callback<ServiceResponse>
{
	public final Context context;
	public final OtpLoginApi.OtpSendListener listener;

	public LoginFragmentOtpCallback(OtpLoginApi.OtpSendListener listener, Context context)
	{
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response)
	{
		// An unreadable reply keeps this empty pojo and still reaches the IsSuccessful check. The
		// null branch is left for payloads Gson parses to null, such as an empty string.
		GetOtpPojo  data = new GetOtpPojo ();

		try {
			// decrypt data that comes in response
			final String decryptedJson = AesCipher.decrypt(response.body().getData()).trim();
			data = new Gson().fromJson(decryptedJson, GetOtpPojo .class);
		}
		catch (Exception e) {
			// keep the empty pojo when the response can't be read
		}

		if (data != null) {
			if (data.getIsSuccessful()) {
				listener.onSuccess(data);
			} else {
				// A null or empty FriendlyMessage falls back to the generic response error.
				if (!org.apache.commons.lang3.StringUtils.isEmpty(data.getFriendlyMessage()))
					listener.onError(data.getFriendlyMessage());
				else
					listener.onError(context.getString(R.string.error_response));
			}
		}
		else
			listener.onError(context.getString(R.string.error_response));
	}

	@Override
	public void onFailure(Call<ServiceResponse> call, Throwable t)
	{
		listener.onError(context.getString(R.string.error_request_failed));
	}
}
