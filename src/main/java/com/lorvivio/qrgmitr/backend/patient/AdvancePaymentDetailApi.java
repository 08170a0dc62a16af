/*
 * Requests the detail of one advance payment. It builds a JSON parameter object, passes its text
 * through AesCipher.encrypt into a RequestBody, wraps that as a BaseRequest and enqueues it on the
 * PatientApi advance-pay-detail call. PaymentDetailCallback handles the reply later and reports
 * through the AdvancePaymentListener declared here.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.response.PaymentDetailPojo;
import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class AdvancePaymentDetailApi {

	/**
	 * PaymentDetailCallback calls one of these methods, or neither when it clears the session and
	 * logs out.
	 */
	public interface AdvancePaymentListener {
		void onSuccess(PaymentDetailPojo detailPojo);

		void onError(String message);
	}


	/**
	 * Returns as soon as the call is enqueued. The hospID argument is sent under the PaymentId key
	 * and payId under TransactionId.
	 */
	public static void getAdvancePaymentDetail (final Context context, String hospID, String payId,final AdvancePaymentListener paymentInterface)
			throws JSONException{

		JSONObject parameters = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getadvancepaydetail", "PaymentId", hospID);
		parameters.put("TransactionId",payId);

		RequestBody rb = new RequestBody();
		androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, rb, 1);
		String encryptedText;
		try {
			// If encryption throws, the exception is caught and the call is still built and
			// enqueued.
			encryptedText = AesCipher.encrypt(String.valueOf(parameters));
			rb.setInputJson(encryptedText.trim());
		} catch (Exception ex) {
		}

		BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(rb);
		PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);
		Call<ServiceResponse> call = service.getAdvancePayDetail(baseRequest);
		call.enqueue(new PaymentDetailCallback(paymentInterface, context));

	}

}
