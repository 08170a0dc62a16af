/*
 * Builds the encrypted "getcoupons" request for a patient, facility and speciality, posts it, and
 * leaves the reply to CouponsResponseCallback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.NoActiveCouponListener;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class CouponsApi {


    public static void getCoupons(Context context, String uhid, String facilityId, String specialityID , final NoActiveCouponListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getcoupons");
        jsonObject.put("UHID", uhid);
        // Both ids arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException before any request is built.
        jsonObject.put("FacilityId",Integer.parseInt(facilityId));
        jsonObject.put("SpecialityId",Integer.parseInt(specialityID));

        RequestBody body = new RequestBody();
        body.setModule(20);
        body.setAction(1);
        try {
            // If encryption throws, the exception is dropped and the request is still sent without
            // input JSON.
            String encryptedJsonString = AesCipher.encrypt(jsonObject.toString()).trim();
            body.setInputJson(encryptedJsonString);
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);
        ApiClient.buildRetrofit().create(PatientApi.class).fetchCoupons(baseRequest).enqueue(new CouponsResponseCallback(listener, context));
    }
    /**
     * Declares no methods; NoActiveCouponListener must implement it, since CouponsResponseCallback
     * stores that listener in a field of this type.
     */
    public static interface CouponsListener {

    }
}
