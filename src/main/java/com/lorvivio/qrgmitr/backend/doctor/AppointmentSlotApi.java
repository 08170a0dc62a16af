/*
 * Builds an encrypted checkappointmentslot request and sends it asynchronously, handing the reply
 * to AppointmentSlotCallback, which reports to the AppointmentSlotListener. The JSON payload is
 * built first, encrypted into the RequestBody's input JSON, wrapped in a BaseRequest and then
 * enqueued, so the method returns before the listener hears anything.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.doctor.response.AppointmentSlotFramePojo;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppointmentSlotApi {

    /**
     * entityID goes out as AppointmentId. entityType must not be null, because equalsIgnoreCase is
     * called on it. For example, "Doctor" or "doctor" sends the value stored under DoctorId, while
     * "Patient" sends 0.
     */
    public static void checkAppointmentSlot(final androidx.appcompat.app.AppCompatActivity context,String entityID, String entityType,
                                            final AppointmentSlotListener listener) throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "checkappointmentslot");
        jsonObject.put("AppointmentId", entityID);
        // only a doctor sends the stored doctor id
        jsonObject.put("DoctorId", entityType.equalsIgnoreCase("Doctor") ? PreferenceUtils.getInt(0, "DoctorId") : 0);
        RequestBody requestBody = new RequestBody();
        // fills the fixed request fields of the body
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 1, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setBody(requestBody);
        ApiClient.buildRetrofit().create(PatientApi.class).executeSlotRequest(baseRequest)
                .enqueue(new AppointmentSlotCallback(listener,context));
    }

    /**
     * Receives the outcome of one slot check. The callback makes at most one call here per
     * request, and none when the reply's ApiCode is not 1.
     */
    public interface AppointmentSlotListener {
        void onSuccess(AppointmentSlotFramePojo frame);

        void onError(String message);
    }
}
