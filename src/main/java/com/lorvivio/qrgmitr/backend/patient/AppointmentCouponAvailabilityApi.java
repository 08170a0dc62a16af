/*
 * Asks the server whether a coupon is available for a given purpose, speciality, doctor and
 * facility. All five values go into one JSONObject, which is serialized, encrypted with AesCipher,
 * trimmed and set as the RequestBody input before Retrofit queues the call.
 * CouponAvailabilityCallback decrypts the reply and reports to the CouponAvailabilityListener
 * through onCouponAvailable or showError.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.IsCouponAvailablePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;

public final class AppointmentCouponAvailabilityApi {

    /**
     * CouponAvailabilityCallback calls at most one of these per reply. When the client id or token
     * does not match, it calls neither and redirects to login instead.
     */
    public interface CouponAvailabilityListener {

        void onCouponAvailable(IsCouponAvailablePojo couponAvailablePojo);

        void showError(String errorMessage);
    }

    public static void checkCouponAvailability(Context context, String purpose, String specialityId ,String doctorId , String facilityId ,final CouponAvailabilityListener couponAvailabilityListener) throws org.json.JSONException {
        org.json.JSONObject message = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type","iscouponavailable","Purpose",purpose);
        message.put("SpecialityId", specialityId);
        message.put("DoctorId", doctorId);
        message.put("FacilityId", facilityId);
        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(20, body, 1);
        try {
            body.setInputJson(AesCipher.encrypt(message.toString()).trim());
        } catch (Exception e) {
        }
        ApiClient.buildRetrofit().create(PatientApi.class).isCouponAvailable(androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body)).enqueue(new CouponAvailabilityCallback(couponAvailabilityListener, context));
    }
}
