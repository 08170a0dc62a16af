/*
 * Builds and sends an "updatebadgecount" request for a notification alert. A JSON object with
 * Type, AlertType and AlertId is encrypted with AesCipher into a RequestBody, wrapped as a
 * BaseRequest and enqueued on PatientApi.executeCall47. BadgeCountCallback handles the reply for
 * the notification screen.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.ResultCallbackImpl;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.utils.AesCipher;

public final class BadgeCountApi {
    /**
     * BadgeCountListener declares no methods, so BadgeCountCallback casts it back to
     * ResultCallbackImpl to report results.
     */
    public interface BadgeCountListener {
    }

    /**
     * JSONException can only come from building the JSON. The method returns once the call is
     * enqueued, and the result arrives later through BadgeCountCallback.
     */
    public static void updateBadgeCount(NotificationActivity context, String alertType, String alertId, ResultCallbackImpl listener) throws org.json.JSONException {

        org.json.JSONObject obj = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "updatebadgecount", "AlertType", alertType);
        obj.put("AlertId",alertId);

        RequestBody body = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, body, 2, 1);
        try {
            String encryptReq = AesCipher.encrypt(obj.toString()).trim();
            body.setInputJson(encryptReq);
        } catch (Exception ex) {
            // the request is sent without input when encryption fails
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient.buildRetrofit().create(PatientApi.class).
                executeCall47(request).enqueue(new BadgeCountCallback(listener,context));
    }
}
