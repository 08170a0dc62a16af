/*
 * Handles the discharge-tracker reply by decrypting its data field with AesCipher and parsing it
 * into DischargeTrackerPojo with Gson. When the reply passes a session check, it paints the six
 * stage indicators of DischargeTrackerActivity directly. On success it does not call the listener;
 * it casts the listener to the UI-side DischargeTrackerCallback to reach that activity's views.
 * Failures go to listener.onError with either a server message or a string resource, and a failed
 * session check logs the user out.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.DischargeTrackerPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.DischargeTrackerActivity;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DischargeTrackerCallback implements Callback<ServiceResponse> {

    /**
     * Typed as the general IPD status listener; only the success path needs the concrete UI class
     * behind it.
     */
    public final IpdStatusApi.IpdStatusListener listener;
    public final Context context;

    public DischargeTrackerCallback(IpdStatusApi.IpdStatusListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Replaced by the parsed reply. Any exception while decrypting or parsing, including one
        // from a missing body, sets it to null so the outer else reports error_response.
        DischargeTrackerPojo result = new DischargeTrackerPojo();
        try {
            String decryptValue = AesCipher.decrypt(response.body().getData()).trim();
            Gson gson = new Gson();
            result = gson.fromJson(decryptValue, DischargeTrackerPojo.class);
        } catch (Exception e) {
            result = null;
        }
        if (result != null) {
            // Session check: the api code must be 1, and the echoed client id and token must equal
            // the stored fcm_token (default NA) and ClientToken (default empty) preferences. Any
            // mismatch dismisses the dialog and logs the user out instead of showing data.
            if (result.getApiCode() == 1 && result.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && result.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (result.getIsSuccessful()) {
                    com.lorvivio.qrgmitr.ui.patient.activities.DischargeTrackerCallback dischargeTrackerListener = (com.lorvivio.qrgmitr.ui.patient.activities.DischargeTrackerCallback) listener;
                    AppUtils.dismissProgressDialog();
                    // Only the first entry of the data list drives the indicators. An empty list
                    // hides the scroll view and shows the server's friendly message in its place.
                    int size = result.getData().size();
                    DischargeTrackerActivity activity = dischargeTrackerListener.activity;
                    if (size > 0) {
                        // With data present the stage list is shown and the placeholder message
                        // hidden, so an earlier empty-state message does not stay on screen.
                        activity.scrollView.setVisibility(View.VISIBLE);
                        activity.dischargeMessageText.setVisibility(View.GONE);
                        // Each stage indicator is green when the server reports it as "true"
                        if (result.getData().get(0).getMFD().equalsIgnoreCase("true")) {
                            activity.mfdText.setBackgroundResource(R.drawable.shape_circle_green);
                        } else {
                            activity.mfdText.setBackgroundResource(R.drawable.shape_circle_grey);
                        }
                        if (result.getData().get(0).getSFB().equalsIgnoreCase("true")) {
                            activity.sfbText.setBackgroundResource(R.drawable.shape_circle_green);
                        } else {
                            activity.sfbText.setBackgroundResource(R.drawable.shape_circle_grey);
                        }
                        if (result.getData().get(0).getPC().equalsIgnoreCase("true")) {
                            activity.pcText.setBackgroundResource(R.drawable.shape_circle_green);
                        } else {
                            activity.pcText.setBackgroundResource(R.drawable.shape_circle_grey);
                        }
                        if (result.getData().get(0).getFR().equalsIgnoreCase("true")) {
                            activity.frText.setBackgroundResource(R.drawable.shape_circle_green);
                        } else {
                            activity.frText.setBackgroundResource(R.drawable.shape_circle_grey);
                        }
                        if (result.getData().get(0).getSTA().equalsIgnoreCase("true")) {
                            activity.staText.setBackgroundResource(R.drawable.shape_circle_green);
                        } else {
                            activity.staText.setBackgroundResource(R.drawable.shape_circle_grey);
                        }
                        if (result.getData().get(0).getBP().equalsIgnoreCase("true")) {
                            activity.bpText.setBackgroundResource(R.drawable.shape_circle_green);
                        } else {
                            activity.bpText.setBackgroundResource(R.drawable.shape_circle_grey);
                        }
                    } else {
                        activity.scrollView.setVisibility(View.GONE);
                        activity.dischargeMessageText.setVisibility(View.VISIBLE);
                        activity.dischargeMessageText.setText(result.getFriendlyMessage());
                    }
                } else {
                    // In this branch an empty friendly message falls back to error_request_failed,
                    // and the progress dialog is not dismissed here.
                    if (result.getFriendlyMessage().length() > 0) {
                        String errorMsg = result.getFriendlyMessage();
                        listener.onError(errorMsg);
                    } else {
                        String errorString = context.getString(R.string.error_request_failed);
                        listener.onError(errorString);
                    }
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.logout(context);
            }
        } else {
            String errorString = context.getString(R.string.error_response);
            listener.onError(errorString);
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // A transport failure reports error_response, the same string used for an unparsable
        // reply.
        String errorString = context.getString(R.string.error_response);
        listener.onError(errorString);
    }
}
