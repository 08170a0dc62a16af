/*
 * Books an appointment. The doctor, facility, patient, slot, contact and package values go into a
 * JSON object, along with fixed AppConstants type and terms values and IsPayLaterAppointment set
 * to false. The object is then encrypted and posted through executeCall59. TakeAppointmentCallback
 * decodes the reply and reports to TakeAppointmentListener, which may also be told to move to
 * pay-now.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.TakeAppointmentPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class TakeAppointmentApi {

    /**
     * Returns once the call is queued. The userId argument fills FacilityId and appointmentType
     * fills ProductInfo; the other strings go out unchanged under their matching keys.
     */
    public static void takeAppointment(Context context, int doctorId, String userId, String uhidNumber, String appointmentDate, String timeSlot, String timeSlotId, String intervaltime, String appointmentType, String name, String email, String mobile, String packageId, TakeAppointmentListener applicantListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "takepackageappointmnet");
        jsonObject.put("DoctorId", doctorId);
        jsonObject.put("FacilityId", userId);
        jsonObject.put("UHID", uhidNumber);
        jsonObject.put("AppointmentDate", appointmentDate);
        jsonObject.put("TimeSlot", timeSlot);
        jsonObject.put("TimeSlotId", timeSlotId);
        jsonObject.put("Interval", intervaltime);
        jsonObject.put("ProductInfo", appointmentType);
        jsonObject.put("FirstName", name);
        jsonObject.put("Email", email);
        jsonObject.put(" Phone ", mobile);
        // Fixed to false, so this method never books a pay-later appointment.
        jsonObject.put("IsPayLaterAppointment", false);
        // The appointment type and terms agreement come from AppConstants, not from the caller.
        jsonObject.put("AppointmentTypeID", AppConstants.APPOINTMENT_TYPE_ID);
        jsonObject.put("AgreeWithTerms", AppConstants.AGREE_WITH_TERMS);
        jsonObject.put("PackageId", packageId);

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try {
            String aesJsonString = AesCipher.encrypt(jsonObject.toString());
            // Only the trimmed cipher text is sent. The plain JSON stays in this method.
            requestBody.setInputJson(aesJsonString.trim());
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setObject(requestBody);
        Call<ServiceResponse> serviceResponseCall = ApiClient.buildRetrofit()
                .create(PatientApi.class)
                .executeCall59(baseRequest);
        // The context goes to the callback for error strings and session handling.
        serviceResponseCall.enqueue(new TakeAppointmentCallback(applicantListener, context));
    }

    public interface TakeAppointmentListener {
        void onSuccess(TakeAppointmentPojo takeAppointmentPojo);

        /**
         * navigateToPayNow comes from the reply when the server reports a failure. It is false for
         * unreadable replies and failed calls.
         */
        void onError(String message, boolean navigateToPayNow);
    }
}
