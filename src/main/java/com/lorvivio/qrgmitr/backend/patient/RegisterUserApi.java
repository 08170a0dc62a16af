/*
 * Registers a user by sending a password, an OTP code and the login type as OtpFlag in an
 * encrypted request. The anonymous callback decrypts the reply, parses it into a SignUpPojo and
 * calls RegisterUserCallback: onSuccess with no data when the success flag is set, onError
 * otherwise. Unlike the other requests here, it checks neither the API code nor the client ID and
 * token, and it never logs the user out.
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
import com.lorvivio.qrgmitr.models.patient.response.SignUpPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterUserApi {
	/**
	 * Does not block. A JSONException from building the parameters is thrown before anything is
	 * sent; every later outcome arrives through callback.
	 */
	public static void registerUser(final Context context, String loginType, String pwd, String localOtpPwd,final RegisterUserCallback callback) throws JSONException {

		JSONObject parameters = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "registeruser", "Password", pwd);
		parameters.put("OTPCode",localOtpPwd);
		parameters.put("OtpFlag",loginType);

		RequestBody rb = new RequestBody();
		androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(7, rb, 1);
		String encryptedText;
		try {
			encryptedText = AesCipher.encrypt(String.valueOf(parameters));
			rb.setInputJson(encryptedText.trim());
		} catch (Exception ex) {
		}
		BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(rb);
		PatientApi patientApi = ApiClient.buildRetrofit().create(PatientApi.class);
		Call<ServiceResponse> call = patientApi.registerUser(baseRequest);
		call.enqueue(new Callback<ServiceResponse>() {
			@Override
			public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {

				String responseData;
				SignUpPojo signUpPojo = new SignUpPojo();
				try {
					responseData = AesCipher.decrypt(response.body().getData()).trim();
					signUpPojo = new Gson().fromJson(responseData, SignUpPojo.class);
				} catch (Exception e) {
					signUpPojo = null;
				}

				if (signUpPojo != null) {
					if (signUpPojo.getIsSuccessful()) {
						callback.onSuccess();
					} else {
						// The server's friendly message is passed on as it is, with no fallback
						// when it is empty.
						callback.onError(signUpPojo.getFriendlyMessage());
					}
				} else {
					// Reached when the body is null or the reply fails to decrypt or parse.
					callback.onError(context.getString(R.string.error_response));
				}
			}

			@Override
			public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
				String errorMessage = context.getString(R.string.error_request_failed);
				callback.onError(errorMessage);

			}
		});

	}

	public interface RegisterUserCallback {
		void onSuccess();

		void onError(String msg);
	}

}
