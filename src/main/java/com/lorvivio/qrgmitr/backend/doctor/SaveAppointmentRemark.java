/*
 * Sends an appointment remark with its chosen reason to the server. The fields are placed in a
 * JSONObject, encrypted with AesCipher into a RequestBody, wrapped in a BaseRequest and queued on
 * PatientApi.executeCall50. The reply goes to a CloseAppointmentCallback built from the caller's
 * SubmitCallback and activity.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.app.Activity;

import androidx.appcompat.widget.InflateJsonHelpers;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.doctor.dialogs.SubmitCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class SaveAppointmentRemark {

    public interface SaveRemarkCallback {
    }

    /**
     * Returns as soon as the call is queued. The remark text is sent as given, including an empty
     * string.
     */
    public static void saveAppointmentRemark(
            final Activity activity,
            String reasonsPkId,
            String appointmentId,
            String remark,
            SubmitCallback callback) throws org.json.JSONException {

        org.json.JSONObject rootObj = InflateJsonHelpers.jsonOfTwo("Type", "saveappointmentremark", "ReasonPk_Id", reasonsPkId);
        rootObj.put("AppointmentId", appointmentId);
        rootObj.put("Remark", remark);

        RequestBody requestBody = new RequestBody();
        // Passes 2 where getReferralHistory passes 1 in the same setup call.
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 2, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(rootObj.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        Call<ServiceResponse> call = ApiClient.buildRetrofit().create(PatientApi.class).executeCall50(request);
        call.enqueue(new CloseAppointmentCallback(callback, activity));
    }
}
