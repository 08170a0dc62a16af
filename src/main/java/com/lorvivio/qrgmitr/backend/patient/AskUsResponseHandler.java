/*
 * Handles the reply to a submitted question by updating the AskUsActivity reached through the
 * AskUsCallback. The data is decrypted, trimmed and parsed into an AskUsPojo, which is accepted
 * only if its api code is 1 and its client id and token match the stored fcm_token and
 * ClientToken. A success clears both inputs and opens a confirmation dialog, a failure shows a
 * message, and a mismatch clears the session. Each UI step is skipped while the activity's
 * isRunning flag is false.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.AskUsPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.AskUsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.AskUsCallback;
import com.lorvivio.qrgmitr.ui.patient.activities.AskUsDialogListener;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AskUsResponseHandler implements Callback<ServiceResponse> {

    /**
     * Typed as AskUsListener but always set from an AskUsCallback by the constructor, so the casts
     * below that reach its activity hold for every instance.
     */
    public final AskUsApi.AskUsListener askUsListener;
    public final Context context;

    public AskUsResponseHandler(AskUsCallback listener, Context context) {
        this.askUsListener = listener;
        this.context = context;
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        String string = context.getString(R.string.error_request_failed);
        AskUsActivity activity = ((AskUsCallback) askUsListener).activity;
        // Keeps the message off an activity that is no longer running.
        if (activity.isRunning) {
            activity.showMessage(string, false);
        }
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        AskUsPojo askUsPojo = new AskUsPojo();

        try {
            // A null body, or a decrypt or parse exception, lands in the catch. The catch sets the
            // value to null, so the generic error_response message is shown.
            String string = AesCipher.decrypt(response.body().getData()).trim();
            askUsPojo = new Gson().fromJson(string, AskUsPojo.class);
        } catch (Exception ignored) {
            askUsPojo = null;
        }

        if (askUsPojo != null) {
            // Both comparisons read shared preferences, falling back to NA and the empty string
            // when nothing is stored. A code other than 1, or any mismatch, takes the else branch,
            // which calls only clearSession.
            if (askUsPojo.getApiCode() == 1
                    && askUsPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                    && askUsPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (askUsPojo.getIsSuccessful()) {
                    AskUsCallback askUsCallback = (AskUsCallback) askUsListener;
                    AskUsActivity activity = askUsCallback.activity;
                    if (activity.isRunning) {
                        // On success both inputs are emptied before the dialog opens; the session
                        // stays, as the hospital name read below does.
                        activity.mobileNumberInput.getText().clear();
                        activity.queryInput.getText().clear();
                        String selectedHospital = PreferenceUtils.getString("selected_hospital_during_login", "");
                        MyAlertDialog dialog = new MyAlertDialog();
                        dialog.message = activity.getString(R.string.askus_request_success) + " " + selectedHospital;
                        dialog.buttonText = "Ok";
                        // The dialog is tagged with OnlinePaymentActivity's class name and given
                        // an AskUsDialogListener built from the callback and the dialog.
                        dialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(),
                                new AskUsDialogListener(askUsCallback, dialog));
                    }
                } else if (askUsPojo.getFriendlyMessage().length() > 0) {
                    String friendlyMessage = askUsPojo.getFriendlyMessage();
                    AskUsActivity activity = ((AskUsCallback) askUsListener).activity;
                    if (activity.isRunning) {
                        activity.showMessage(friendlyMessage, false);
                    }
                } else {
                    String string = context.getString(R.string.error_response);
                    AskUsActivity activity = ((AskUsCallback) askUsListener).activity;
                    if (activity.isRunning) {
                        activity.showMessage(string, false);
                    }
                }
            } else {
                AppUtils.clearSession();
            }
        } else {
            String string = context.getString(R.string.error_response);
            AskUsActivity activity = ((AskUsCallback) askUsListener).activity;
            if (activity.isRunning) {
                activity.showMessage(string, false);
            }
        }
    }
}
