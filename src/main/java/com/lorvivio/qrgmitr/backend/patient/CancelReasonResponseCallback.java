/*
 * Handles the encrypted reply to a cancel-reason request. The body's data is decrypted with
 * AesCipher, parsed by Gson into GetAppointmentCancelReasonPojo and checked against the stored
 * client id and token. The result then goes to the CancelReasonCallback, either as the parsed
 * reply or as an error message. A reply that fails the client check opens the session-expired
 * dialog instead, and the listener is not called.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentCancelReasonApi.CancelReasonCallback;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentCancelReasonPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CancelReasonResponseCallback implements Callback<ServiceResponse> {
    public final CancelReasonCallback listener;
    public final Context context;

    /**
     * The activity is kept as the Context used to look up error strings and to show the
     * session-expired dialog.
     */
    public CancelReasonResponseCallback(CancelReasonCallback listener, androidx.appcompat.app.AppCompatActivity context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Empty default. It is replaced by the parsed reply, or by null when Gson gets empty
        // input or decrypting or parsing throws.
        GetAppointmentCancelReasonPojo getAppointmentCancelReasonPojo = new GetAppointmentCancelReasonPojo();
        try {
            // A null body, as Retrofit gives for a non-2xx reply, throws here and is caught, so it
            // ends as the generic error_response.
            String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
            getAppointmentCancelReasonPojo = new Gson().fromJson(decryptedData, GetAppointmentCancelReasonPojo.class);
        } catch (Exception e) {
            getAppointmentCancelReasonPojo = null;
        }

        if (getAppointmentCancelReasonPojo != null) {
            // The reply is accepted only if its apiCode is 1 and its client id and client token
            // equal the values saved under the "fcm_token" and "ClientToken" preferences.
            if (getAppointmentCancelReasonPojo.getApiCode() == 1 && getAppointmentCancelReasonPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && getAppointmentCancelReasonPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (getAppointmentCancelReasonPojo.getIsSuccessful()) {

                    listener.onSuccess(getAppointmentCancelReasonPojo);
                } else {
                    // A non-empty friendly message from the server is passed on as is; otherwise
                    // the local error_response text is used.
                    if (getAppointmentCancelReasonPojo.getFriendlyMessage().length() > 0) {
                        String error = getAppointmentCancelReasonPojo.getFriendlyMessage();

                        listener.onError(error);
                    } else {
                        String error = context.getString(R.string.error_response);
                        listener.onError(error);

                    }
                }
            } else {
                AppUtils.showSessionExpiredDialog(context);
                AppUtils.hideProgressDialog();
            }
        } else {
            String error = context.getString(R.string.error_response);
            listener.onError(error);

        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // No reply arrived at all, so the request-failed text is sent rather than error_response.
        String error = context.getString(R.string.error_request_failed);
        listener.onError(error);

    }
}
