/*
 * Sends an "iscouponavailableforpackages" query whose JSON carries only its Type. The JSON is
 * encrypted into a RequestBody, wrapped as a BaseRequest and enqueued on executeCall53, the same
 * endpoint PackageCouponsApi uses, with IsCouponAvailableCallback receiving the reply for the
 * given listener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.IsCouponAvailablePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;

public final class CouponAvailabilityApi {

    /**
     * Callers get either an IsCouponAvailablePojo on success or a message string on error.
     */
    public interface CouponAvailabilityListener {
        void onSuccess(IsCouponAvailablePojo response);

        public void onError(String response);
    }



    /**
     * JSONException can only arise while building the JSON. The call is asynchronous, so the
     * method returns before the listener hears anything.
     */
    public static void checkCouponAvailability(Context context, CouponAvailabilityListener listener) throws org.json.JSONException {
        org.json.JSONObject obj = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "iscouponavailableforpackages");

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(19, body, 1);

        try {
            String encryptReq = AesCipher.encrypt(obj.toString()).trim();
            body.setInputJson(encryptReq);
        } catch (Exception ex) {
            // the request is sent without input when encryption fails
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient.buildRetrofit().create(PatientApi.class).
                executeCall53(request).enqueue(new IsCouponAvailableCallback(listener,context));
    }

}
