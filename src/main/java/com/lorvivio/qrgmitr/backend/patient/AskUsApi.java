/*
 * Submits a user's question for a hospital. The hospital id, mobile number and query are put in a
 * JSONObject, which is serialized, encrypted with AesCipher and trimmed into a RequestBody, then
 * queued through Retrofit. AskUsResponseHandler handles the reply with the AskUsCallback and
 * context.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.AskUsCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

public final class AskUsApi {

   public interface AskUsListener {
   }

    /**
     * Returns at once. The outcome shows up only through AskUsResponseHandler, on the activity
     * held by the callback.
     */
    public static void submitUserQuestion(Context context,
                                          String mobileNumber, String query, String hospitalId,
                                          final AskUsCallback askUsListener) throws org.json.JSONException {

        org.json.JSONObject message = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type","adduserquestions","HospitalId",hospitalId);
        message.put("MobileNumber", mobileNumber);
        message.put("Query", query);
        RequestBody body = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(18, body, 2, 1);
        try {
            body.setInputJson(AesCipher.encrypt(message.toString()).trim());
        } catch (Exception e) {
        }
        ApiClient.buildRetrofit().create(PatientApi.class).addUserQuestions(androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body)).enqueue(new AskUsResponseHandler(askUsListener, context));
    }
}
