/*
 * Sends a patient's registration details to generate a sequence and returns the server's
 * ServerSideHashesPojo. The ten text inputs are joined with '|' into one sequence string and sent
 * with the hospital ID, the loyalty flag and the wallet value, all encrypted into a RequestBody
 * and enqueued. The anonymous callback decrypts and parses the reply, then checks the API code,
 * the client ID and token stored in preferences, and the success flag before it calls
 * SequenceCallback. A bad API code or a client mismatch clears the session and logs out without
 * calling back.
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
import com.lorvivio.qrgmitr.models.patient.response.ServerSideHashesPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GenerateSequenceApi {
	/**
	 * Arguments are joined as given, so a null becomes the text null and a '|' inside a value adds
	 * an extra field. With all ten values set to x, the sequence is x|x|x|x|x|x|x|x|x|x||||| and
	 * has fifteen fields. The walletId value is sent under the WalletAmount key.
	 */
	public static void generateSequence(final Context context, String stName, String mobileNo, String dob, String emailId, String age,
										String gender, String symptoms, String advTest, String advRemark,
										String regFee, String hospitalId, int walletId, Boolean isLoyaltyCoupon, final SequenceCallback callback) throws JSONException {

		// the sequence ends in five empty fields
		JSONObject parameters = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "generatesequence", "sequence",
				stName+"|"+mobileNo+"|"+dob+"|"+emailId+"|"+age+"|"+gender+"|"+symptoms+"|"+advTest+"|"+advRemark+"|"+regFee+"|||||");
		parameters.put("HospitalId", hospitalId);
		// isLoyaltyCoupon is a boxed Boolean, and org.json's put with a null value removes the
		// key, so a null flag is left out of the request.
		parameters.put("IsLoyaltyCoupon", isLoyaltyCoupon);
		parameters.put("WalletAmount",walletId);

		RequestBody rb = new RequestBody();
		// Passes 17, a value that no other request in these classes uses.
		androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(17, rb, 1);
		String encryptedText;
		try {
			encryptedText = AesCipher.encrypt(String.valueOf(parameters));
			rb.setInputJson(encryptedText.trim());
		} catch (Exception ex) {
		}
		BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(rb);
		PatientApi patientApi = ApiClient.buildRetrofit().create(PatientApi.class);
		Call<ServiceResponse> call = patientApi.generateSequence(baseRequest);
		call.enqueue(new Callback<ServiceResponse>() {
			@Override
			public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {

				String responseData;
				ServerSideHashesPojo serverSideHashesPojo = new ServerSideHashesPojo();
				try {
					// A missing body, or a failure to decrypt or parse, sets the pojo to null,
					// as does Gson returning null, so the null branch reports the error.
					responseData = AesCipher.decrypt(response.body().getData()).trim();
					serverSideHashesPojo = new Gson().fromJson(responseData, ServerSideHashesPojo.class);
				} catch (Exception e) {
					serverSideHashesPojo = null;
				}

				if (serverSideHashesPojo != null) {
					// Any API code except 1 leads to logout, and no SequenceCallback method runs.
					if (serverSideHashesPojo.getApiCode() == 1) {
						// The stored client ID and token are read when the reply arrives, so a
						// value that changed while the call was in flight leads to a logout.
						if (serverSideHashesPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) &&
								serverSideHashesPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
							if (serverSideHashesPojo.getIsSuccessful()) {
								callback.onSuccess(serverSideHashesPojo);
							} else {
								//Error found is getIsSuccess() False
								if (serverSideHashesPojo.getFriendlyMessage().length() > 0) {
									callback.onError(serverSideHashesPojo.getFriendlyMessage());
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
				// Transport failures give the request-failed string, while a reply that cannot be
				// parsed gives error_response above.
				String errorMessage = context.getString(R.string.error_request_failed);
				callback.onError(errorMessage);

			}
		});

	}

	public interface SequenceCallback {
		void onSuccess(ServerSideHashesPojo sequencePojo);

		void onError(String msg);
	}

}
