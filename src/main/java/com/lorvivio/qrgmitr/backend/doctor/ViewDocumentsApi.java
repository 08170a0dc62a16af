/*
 * Searches a patient's documents by facility, UHID, date range and doctor. The filter JSON also
 * gets a login-based visibility code read from preferences. It is encrypted into a RequestBody
 * with module 14, action 1 and device 1, then enqueued through PatientApi.executeCall51 with a
 * ViewDocumentsCallback holding the listener and context.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewDocumentsApi {

    /**
     * On success ViewDocumentsCallback casts context to DrViewUploadDocActivity, so callers must
     * pass that activity.
     */
    public static void fetchViewDocuments(Context context, int facilityId, String uhID, String fromDate, String toDate,
                                          Integer doctorId, boolean isReferral, boolean isFromViewDocuments, final ViewDocumentsListener viewDocumentsActivity) throws JSONException {

        JSONObject jsonRequest = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "getviewdocuments", facilityId, "FacilityId");
        jsonRequest.put("UHID", uhID);
        jsonRequest.put("FromDate", fromDate);
        jsonRequest.put("Todate", toDate);
        jsonRequest.put("IsReferal", isReferral);
        jsonRequest.put("IsFromViewDocuments", isFromViewDocuments);
        // Stored value 0 sends 4 and 1 sends 3; any other value, say 2, leaves
        // IsShowDocumentsBasedOnLogins out of the request.
        if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
            jsonRequest.put("IsShowDocumentsBasedOnLogins", 4);
        } else if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 1) {
            jsonRequest.put("IsShowDocumentsBasedOnLogins", 3);
        }
        // With org.json, putting a null value removes the key, so a null doctorId sends no
        // DoctorId at all.
        jsonRequest.put("DoctorId", doctorId);

        RequestBody requestBody = new RequestBody();
        requestBody.setModule(14);
        requestBody.setAction(1);
        requestBody.setDevice(1);
        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonRequest.toString()).trim());
        } catch (Exception e) {
        }

        BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);
        ApiClient.buildRetrofit().create(PatientApi.class).executeCall51(baseRequest)
                .enqueue(new ViewDocumentsCallback(viewDocumentsActivity, context));
    }

    public interface ViewDocumentsListener {
        void onError(String errorMessage);
    }
}
