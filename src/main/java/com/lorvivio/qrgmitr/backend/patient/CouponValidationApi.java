/*
 * Sends a coupon validation request. The coupon, amount, doctor, hospital, UHID, coupon kind,
 * package and corporate values go into a JSON object, which is encrypted and posted through
 * executeCall53. PhcCouponValidationResponseCallback handles the reply and reports to the
 * CouponValidationListener. This method only queues the call.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.ValidateCouponPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class CouponValidationApi {
    /**
     * The activity serves as the context the callback uses. The amount is sent as the string
     * given, not as a number. couponType fills the IsFreeTextCoupon field.
     */
    public static void validateCoupon(PhcCouponsActivity applicationContext, int couponNumber, String couponCode, String totalPayableAmountStr, int doctorID, int facilityId, String uhidNumber, int couponType, String packageId, int corpId, final CouponValidationListener couponValidationListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "validatephccoupons");
        jsonObject.put("CouponId", couponNumber);
        jsonObject.put("CouponCode", couponCode);
        jsonObject.put("Amount", totalPayableAmountStr);
        jsonObject.put("DoctorId", doctorID);
        jsonObject.put("HospitalId", facilityId);
        jsonObject.put("UHID", uhidNumber);
        jsonObject.put("IsFreeTextCoupon", couponType);
        jsonObject.put("PackageId", packageId);
        jsonObject.put("CorporateId", corpId);

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(19, requestBody, 1);

        try {
            String aesJsonString = AesCipher.encrypt(jsonObject.toString());
            // The trimmed cipher text becomes the input JSON. The plain object is never sent.
            requestBody.setInputJson(aesJsonString.trim());
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setObject(requestBody);
        Call<ServiceResponse> serviceResponseCall = ApiClient.buildRetrofit()
                .create(PatientApi.class)
                .executeCall53(baseRequest);
        // Returns right after enqueueing. The result arrives later on the callback.
        serviceResponseCall.enqueue(new PhcCouponValidationResponseCallback(couponValidationListener, applicationContext));
    }

    /**
     * onSuccess receives the parsed ValidateCouponPojo and onError receives a message ready to
     * show.
     */
    public interface CouponValidationListener {
        void onSuccess(ValidateCouponPojo requestUnLockPinResponse);

        void onError(String message);
    }
}
