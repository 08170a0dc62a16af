/*
 * Handles the server's reply to patient registration. The encrypted data field is decrypted and
 * parsed into a RegistrationPojo, which is accepted only if its session fields match the stored
 * values. A successful match, while the registration screen is visible, shows an OTPAlert success
 * dialog that carries the new UHID. Unsuccessful or unusable replies are passed to the listener as
 * error text, and a session mismatch hands off to AppUtils.handleInvalidSession.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.RegistrationPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationSuccessDialogListener;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationErrorListener;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpFragment;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegistrationResponseHandler implements Callback<ServiceResponse> {

    /**
     * Declared with the wider RegistrationResult type, but the only constructor takes a
     * RegistrationErrorListener, so the casts to it below always hold.
     */
    public final PatientRegistrationApi.RegistrationResult listener;
    public final Context context;

    public RegistrationResponseHandler(RegistrationErrorListener listener, RegistrationActivity context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        RegistrationPojo pojo = new RegistrationPojo();
        try {
            String decoded = AesCipher.decrypt(response.body().getData()).trim();
            pojo = new Gson().fromJson(decoded, RegistrationPojo.class);
        } catch (Exception e) {
            // no usable reply when the response can't be decoded
            pojo = null;
        }

        Context ctx = context;
        PatientRegistrationApi.RegistrationResult cb = listener;

        // Null means an undecodable reply or empty decrypted text. It is reported as a generic
        // error, not as a session problem.
        if (pojo != null) {
            // only accept responses addressed to this client's session
            if (pojo.getApiCode() == 1
                    && pojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                    && pojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {

                // Reached only when ApiCode is 1 and the reply's client id and token equal the
                // stored fcm_token and ClientToken; with no stored fcm_token, the reply must carry
                // the literal "NA". A reply that is not successful shows its friendly message if
                // that text is non-empty, and the generic error text if it is not.
                if (pojo.getIsSuccessful()) {
                    RegistrationErrorListener registrationListener = (RegistrationErrorListener) cb;
                    // If the registration screen is not visible, a successful reply produces no
                    // dialog and no callback, and the progress indicator stays as it was.
                    if (RegistrationActivity.isVisible) {
                        AppUtils.dismissProgress();
                        // Only a reply with exactly one data entry shows the dialog; zero or
                        // several entries end silently, with the progress already dismissed.
                        if (pojo.getData() != null && pojo.getData().size() == 1) {
                            String uhid = pojo.getData().get(0).getuHID().toString();
                            OTPAlert alert = new OTPAlert();
                            alert.title = PreferenceUtils.getString("selected_hospital_during_login", "");
                            // With UHID 1001 and hospital H, the text reads "User registered
                            // successfully with UHID 1001 at H.Please note it for further
                            // reference." The fallback hospital name applies only to this text;
                            // the title falls back to empty (the alert then shows the app name).
                            alert.successMessage = androidx.activity.result.RequestBodyHelpers.builderOf("User registered successfully with UHID ", uhid,
                                    " at ")
                                    .append(PreferenceUtils.getString("selected_hospital_during_login",
                                    "Example Health Centre")).append(".Please note it for further reference.")
                                    .toString();
                            // The dialog is tagged with SignUpFragment's class name, and its
                            // listener receives the registration listener, the alert and the whole
                            // reply.
                            alert.showSuccess(registrationListener.activity.getSupportFragmentManager(), SignUpFragment.class.getName(),
                                    new RegistrationSuccessDialogListener(registrationListener, alert, pojo));
                        }
                    }
                } else if (pojo.getFriendlyMessage().length() > 0) {
                    ((RegistrationErrorListener) cb).onError(pojo.getFriendlyMessage());
                } else {
                    ((RegistrationErrorListener) cb).onError(ctx.getString(R.string.error_response));
                }
            } else {
                // Any mismatch, including an ApiCode other than 1, is treated as an invalid
                // session rather than shown as an error message; progress is hidden before the
                // session is handled.
                AppUtils.dismissProgress();
                AppUtils.handleInvalidSession(ctx);
            }
        } else {
            ((RegistrationErrorListener) cb).onError(ctx.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Transport failures use the request-failed text instead of the response-error text.
        String errorMessage = context.getString(R.string.error_request_failed);
        ((RegistrationErrorListener) listener).onError(errorMessage);
    }
}
