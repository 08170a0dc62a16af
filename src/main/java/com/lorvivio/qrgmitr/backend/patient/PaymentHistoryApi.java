/*
 * Requests the payment history. A getpaymenthistory JSON object is encrypted into a RequestBody
 * with request id 17, wrapped in a BaseRequest and sent through PatientApi. PaymentHistoryCallback
 * decrypts the reply and calls the PaymentHistoryListener with the list or an error message.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.response.PaymentHistoryPojo;
import android.content.Context;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class PaymentHistoryApi {
    public interface PaymentHistoryListener {
        void onListLoaded(PaymentHistoryPojo pojo);

        void onError(String message);
    }

    public static void requestPaymentHistory(Context context, PaymentHistoryListener callback) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        // Only the type field is sent; no user, mobile number or facility field is added here.
        obj.put("Type", "getpaymenthistory");

        RequestBody body = new RequestBody();
        // Request id 17, unlike the 13 and 9 used by the other builders in this package.
        body.setRequestId(17);
        body.setPlatform(1);
        try {
            body.setInputJson(AesCipher.encrypt(obj.toString()).trim());
        } catch (Exception ex) {
            // input stays unset when encryption fails
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);

        PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = service.getPaymentHistory(baseRequest);
        // Returns at once; the listener is called later from PaymentHistoryCallback.
        call.enqueue(new PaymentHistoryCallback(callback, context));
    }
}
