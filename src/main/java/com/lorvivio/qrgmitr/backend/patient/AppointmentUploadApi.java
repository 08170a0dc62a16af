/*
 * Sends an appointment's fields and every file in AppConstants.attachedFiles to the server as one
 * multipart upload. Plain form parts come first, the three optional ones only when all are
 * supplied, then one file part per attachment. The reply goes to SaveProfileResponseHandler, which
 * reports through the given UploadCallback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.services.UploadCallback;
import com.lorvivio.qrgmitr.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the attached files of an appointment as a multipart request.
 *
 */

public final class AppointmentUploadApi {

    /**
     * Reads the shared AppConstants.attachedFiles list at call time, so that list must be filled
     * before this call. An empty list sends only the form fields.
     */
    public static void uploadAppointmentFiles(Context context,String transactionId ,String appointmentId,String uhid,String isDoctor, String EncounterId, String IsHIS, String IsOnlineAppointment, final UploadCallback uploadCallback) throws org.json.JSONException {
        ArrayList<MultipartBody.Part> arrayList = new ArrayList<>();
        arrayList.add(MultipartBody.Part.createFormData("transactionId", transactionId));
        arrayList.add(MultipartBody.Part.createFormData("appointmentId", appointmentId));
        arrayList.add(MultipartBody.Part.createFormData("uhid", uhid));
        arrayList.add(MultipartBody.Part.createFormData("module", "13"));
        arrayList.add(MultipartBody.Part.createFormData("device", "1"));
        arrayList.add(MultipartBody.Part.createFormData("isdoctor", isDoctor));
        // All three values must be non-null. If any one is null, none of the three parts is added,
        // so they are sent together or not at all.
        if (EncounterId != null && IsOnlineAppointment != null && IsHIS != null) {
            arrayList.add(MultipartBody.Part.createFormData("EncounterId", EncounterId));
            arrayList.add(MultipartBody.Part.createFormData("IsHIS", IsHIS));
            arrayList.add(MultipartBody.Part.createFormData("IsOnlineAppointment", IsOnlineAppointment));
        }
        for (int i = 0; i < AppConstants.attachedFiles.size(); i++) {
            // Each part is named after the loop index, uses the file's own name as its filename,
            // and has a wildcard media type.
            MultipartBody.Part createFormData = MultipartBody.Part.createFormData(androidx.core.os.InlineHelpers.concatNumber("file[", i, "]"), AppConstants.attachedFiles.get(i).getName(), RequestBody.create(MediaType.parse("*/*"), AppConstants.attachedFiles.get(i)));
            if (createFormData != null) {
                arrayList.add(createFormData);
            }
        }
        ApiClient.buildRetrofit().create(PatientApi.class).uploadFileAttachment(arrayList).enqueue(new SaveProfileResponseHandler(uploadCallback, context));
    }
}
