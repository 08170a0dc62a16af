/*
 * Builds and sends two doctor-side requests that share one pattern. A JSONObject of request fields
 * is encrypted with AesCipher, wrapped in a RequestBody and a BaseRequest, and sent asynchronously
 * through the PatientApi call executeCall51. Each method returns as soon as the call is queued.
 * The outcome reaches the caller's listener through DrHistoryCallback or
 * AppointmentDetailCallback.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.InflateJsonHelpers;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryPojo;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentDetailData;
import com.lorvivio.qrgmitr.utils.AesCipher;

import java.util.List;

import retrofit2.Call;

public final class AppointmentApi {

    /**
     * The listener handed to AppointmentDetailCallback together with the context for the
     * appointment-detail request.
     */
    public interface AppointmentTypesCallback {
        void responseCallback(Integer num, String message, List<DrAppointmentDetailData> responseList);
    }

    public interface ReferralHistoryListener {
        void onSuccess(DrHistoryPojo pojo);
        void onError();
    }

    /**
     * Requests a patient's referral history. opip must not be null, since equalsIgnoreCase is
     * called on it.
     */
    public static void getReferralHistory(
            final AppCompatActivity activity,
            String uhid,
            String    opip,
            int doctorId,
            int isHIS,
            int isOnlineAppointment,
            int    appintmentId,
            ReferralHistoryListener listener) throws Exception {

        org.json.JSONObject rootObj = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "GetreferralHistory");
        // AppointmentId carries a number or a string depending on the mode: with
        // isOnlineAppointment 0 and appintmentId 42 it is 42, and with any other value it is the
        // uhid string.
        rootObj.put("AppointmentId", isOnlineAppointment == 0 ? Integer.valueOf(appintmentId) : uhid);
        // Only "IP" in any letter case, such as "ip", gives "1"; "OP" or any other text gives "0".
        rootObj.put("IsIPOP", opip.equalsIgnoreCase("IP") ? "1" : "0");
        rootObj.put("DoctorId", doctorId);
        rootObj.put("IsOnlineAppointment", isOnlineAppointment);
        rootObj.put("IsHIS", isHIS);

        RequestBody requestBody = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 1, 1);

        try {
            // The encrypted text is trimmed before it is set, as in the other requests of this
            // package.
            requestBody.setInputJson(AesCipher.encrypt(rootObj.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        Call<ServiceResponse> call = ApiClient.buildRetrofit().create(PatientApi.class).executeCall51(request);
        call.enqueue(new DrHistoryCallback(listener, activity));
    }

    /**
     * Requests appointment-type details. The context must be a DrTeleConsultationActivity, because
     * AppointmentDetailCallback casts it to that type to show the result or an error.
     */
    public static void getAppointmentTypeDetails(
            final Context context,
            String DoctorId,
            String UHID,
            String AppointmentId,
            final AppointmentTypesCallback appointmentDetailHost) throws org.json.JSONException {

        org.json.JSONObject rootObj = InflateJsonHelpers.jsonOfTwo("Type", "getappointmenttypesdetails", "DoctorId", DoctorId);
        rootObj.put("UHID", UHID);
        rootObj.put("AppointmentId", AppointmentId);

        RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(rootObj.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        Call<ServiceResponse> call = ApiClient.buildRetrofit().create(PatientApi.class).executeCall51(request);
        // enqueue returns at once; the callback runs later, when the response or a failure
        // arrives.
        call.enqueue(new AppointmentDetailCallback(appointmentDetailHost, context));
    }
}
