/*
 * Handles the Retrofit result of an appointment-detail request: it decrypts the response data with
 * AesCipher, parses it with Gson into a GetAppointmentDetailPojo, and reports the outcome to the
 * listener. A parsed model is acted on only when its API code is 1 and its client id and client
 * token match the values stored in PreferenceUtils; otherwise the progress indicator is hidden and
 * the session is handled as invalid. A successful model goes to showResponse, while failures in
 * the server response, in parsing or in the transport end in listener.onError with a message.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentDetailPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for my appointment detail API call.
 *
 */
public final class PatientAppointmentDetailCallback implements Callback<ServiceResponse> {

    /**
     * Used to resolve the error strings and passed on to the invalid-session handling.
     */
    public final Context context;
    /**
     * Receives either the parsed model or an error message, never both for one response.
     */
    public final AppointmentDetailRequest.AppointmentDetailListener listener;

    public PatientAppointmentDetailCallback(AppointmentDetailRequest.AppointmentDetailListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // If decryption or parsing throws, the model is cleared so the null branch below is
        // reached, as it is when Gson itself returns null, for example on blank decoded text.
        GetAppointmentDetailPojo getDataModel = new GetAppointmentDetailPojo();
        try {
            String decodedJsonResponse = AesCipher.decrypt(response.body().getData()).trim();

            Gson gson = new Gson();
            getDataModel = gson.fromJson(decodedJsonResponse, GetAppointmentDetailPojo.class);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            getDataModel = null;
        }

        if (getDataModel != null) {
            // The response is only trusted when it was issued for this device and session
            if ((getDataModel.getApiCode() == 1)
                    && (getDataModel.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")))
                    && (getDataModel.getClientToken().equals(PreferenceUtils.getString("ClientToken", "")))) {

                if (getDataModel.getIsSuccessful()) {

                    listener.showResponse(getDataModel);

                } else {
                    // An empty friendly message falls back to the generic error_response text.
                    if (getDataModel.getFriendlyMessage().length() > 0) {
                        String errorMessage = getDataModel.getFriendlyMessage();
                        listener.onError(errorMessage);
                    } else {
                        String errorMessage = context.getString(R.string.error_response);
                        listener.onError(errorMessage);
                    }
                }
            } else {
                // The listener is not notified on this path, so the progress indicator is hidden
                // here directly.
                AppUtils.hideProgress();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            // Reached when decryption or parsing failed or gave null, and reported as
            // error_request_failed rather than error_response.
            String errorMessage = context.getString(R.string.error_request_failed);
            listener.onError(errorMessage);
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Network or conversion failures show the same error_response text as an unsuccessful
        // reply without a friendly message.
        String errorMessage = context.getString(R.string.error_response);
        listener.onError(errorMessage);
    }
}
