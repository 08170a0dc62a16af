/*
 * Handles the advance-payment detail reply and reports to
 * AdvancePaymentDetailApi.AdvancePaymentListener. The body is decrypted and parsed into a
 * PaymentDetailPojo. An API code of 1 leads to onSuccess or onError depending on the success flag,
 * and any other code clears the session and logs out. Unlike the other reply handlers here, it
 * does not compare the client ID and token with stored preferences.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.PaymentDetailPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentDetailCallback implements Callback<ServiceResponse> {

	public final AdvancePaymentDetailApi.AdvancePaymentListener listener;
	public final Context context;

	public PaymentDetailCallback(AdvancePaymentDetailApi.AdvancePaymentListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
		String responseData;
		PaymentDetailPojo paymentDetailPojo = new PaymentDetailPojo();
		try {
			// Any exception here, whether from a null body, decryption or parsing, leaves
			// paymentDetailPojo null.
			responseData = AesCipher.decrypt(response.body().getData()).trim();
			paymentDetailPojo = new Gson().fromJson(responseData, PaymentDetailPojo.class);
		} catch (Exception e) {
			paymentDetailPojo = null;
		}
		if (paymentDetailPojo != null) {
			if (paymentDetailPojo.getApiCode() == 1) {
					if (paymentDetailPojo.getIsSuccessful()) {
						listener.onSuccess(paymentDetailPojo);
					} else {
						//Error found is getIsSuccess() False
						if (paymentDetailPojo.getFriendlyMessage().length() > 0) {
							String error = paymentDetailPojo.getFriendlyMessage();
							listener.onError(error);
						} else {
							String error = context.getString(R.string.error_response);
							listener.onError(error);
						}
					}
			} else {
				AppUtils.clearSession();
				AppUtils.logout(context);
			}
		} else {
			//data null
			String error = context.getString(R.string.error_request_failed);
			listener.onError(error);
		}

	}

	@Override
	public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
		String errorMessage = context.getString(R.string.error_response);
		listener.onError(errorMessage);
	}
}
