/*
 * Asks the server which coupons are available for a corporate, a facility and a package, sending
 * the three ids as JSON integers in an encrypted payload under module 19, action 1. The reply goes
 * to CouponValidationCallback, which is given the caller's listener and the activity.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.ValidateCorporateCouponDatamodel;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class CorporateCouponRequester {

    /**
     * onError carries no message, so a listener cannot show why the request failed.
     */
    public interface CorporateCouponCallback {
        void onSuccess(ValidateCorporateCouponDatamodel response);
        void onError();
    }

    /**
     * The activity is handed on to CouponValidationCallback, hence the PhcPaymentSummaryActivity
     * type rather than a plain Context. Returns right after enqueueing.
     */
    public static void requestCorporateCoupons(final PhcPaymentSummaryActivity activity,
                                         final int facilityId,
                                         final int corporateId,
                                         final int packageId,
                                         final CorporateCouponCallback couponCallback) throws JSONException {

        JSONObject inputObject = new JSONObject()
                .put("Type", "couponsavailableforcorporate")
                .put("FacilityId", facilityId);
        inputObject.put("CorporateId", corporateId);
        inputObject.put("PackageId", packageId);

        // The JSON text is fixed here, after all three keys are put, and this text is what gets
        // encrypted.
        final String inputString = inputObject.toString();

        RequestBody requestBody = new RequestBody();
        requestBody.setModule(19);
        requestBody.setAction(1);
        requestBody.setDevice(1);
        try {
            String encryptedString = AesCipher.encrypt(inputString).trim();
            requestBody.setInputJson(encryptedString);
        } catch (Exception e) {}

        BaseRequest request = new BaseRequest();
        request.setRequestBody(requestBody);

        PatientApi apiService = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = apiService.getCorporateCoupons(request);
        call.enqueue(new CouponValidationCallback(couponCallback, activity));
    }
}
