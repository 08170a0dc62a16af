/*
 * Handles the sign-up OTP reply and drives the SignUpFragment from it. The body is decrypted into
 * RegisterUserOtpData. On success the reply's ClientToken is saved and an OTPAlert is shown; a
 * failed or unreadable reply shows an error dialog instead. Every branch touches the fragment only
 * while fragment.isStarted is true. When it is false the reply is dropped without dismissing
 * progress. No ApiCode or client token check runs here.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.RegisterUserOtpData;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpBackendCallback;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpOtpDismissListener;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignUpOtpCallback implements Callback<ServiceResponse>
{
    public final Context context;
    /**
     * Set only through the constructor from a SignUpBackendCallback, and cast back to that type in
     * each method.
     */
    public final RegisterUserOtpRequest.RegisterUserOtpListener listener;

    public SignUpOtpCallback(SignUpBackendCallback listener, Context context)
    {
        this.listener = listener;
        this.context = context;
    }


    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response)
    {
        // Set to null when the body is missing or cannot be decrypted or parsed.
        RegisterUserOtpData data = new RegisterUserOtpData();

        try {
            // decrypt data that comes in response
            final String decryptedJson = AesCipher.decrypt(response.body().getData()).trim();
            data = new Gson().fromJson(decryptedJson, RegisterUserOtpData.class);
        }
        catch (Exception e) {
            // report an error when the response can't be read
            data = null;
        }

        if (data != null)
        {
            if (data.getSuccessful())
            {
                SignUpBackendCallback backendCallback = (SignUpBackendCallback) listener;
                SignUpFragment fragment = backendCallback.fragment;
                if (fragment.isStarted)
                {
                    // Saved under ClientToken, the key the other patient callbacks compare each
                    // reply's ClientToken against. Their session check depends on this write.
                    PreferenceUtils.putString("ClientToken", data.getClientToken());
                    OTPAlert alert = new OTPAlert();
                    alert.title = fragment.getString(R.string.app_name);
                    // The alert is added to otpAlerts before it is shown, so the fragment keeps a
                    // reference to it.
                    fragment.otpAlerts.add(alert);
                    // Formatted with the saved mobile_no, or with an empty string when none was
                    // saved.
                    alert.successMessage = fragment.getString(R.string.sign_up_success_message,
                            PreferenceUtils.getString("mobile_no", ""));
                    // The fragment's class name serves as the dialog tag. The dismiss listener
                    // receives both the backend callback and this alert.
                    alert.showSuccess(fragment.getFragmentManager(), SignUpFragment.class.getName(),
                            new SignUpOtpDismissListener(backendCallback, alert));
                    AppUtils.dismissProgress();
                }
            }
            else
            {
                // The server's ErrorMessage is shown as is, with no fallback text when it is
                // empty.
                String errorMessage = data.getErrorMessage();
                SignUpFragment fragment = ((SignUpBackendCallback) listener).fragment;
                if (fragment.isStarted)
                {
                    AppUtils.dismissProgress();
                    SignUpFragment.showErrorDialog(fragment, errorMessage);
                }
            }
        }
        else
        {
            // Reached when the response could not be read, or the decrypted payload was empty and
            // Gson returned null.
            String errorMessage = context.getString(R.string.error_response);
            SignUpFragment fragment = ((SignUpBackendCallback) listener).fragment;
            if (fragment.isStarted)
            {
                AppUtils.dismissProgress();
                SignUpFragment.showErrorDialog(fragment, errorMessage);
            }
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t)
    {
        // Failures before any reply use the request-failed text, with the same started check and
        // dialog as reply errors.
        String errorMessage = context.getString(R.string.error_request_failed);
        SignUpFragment fragment = ((SignUpBackendCallback) listener).fragment;
        if (fragment.isStarted)
        {
            AppUtils.dismissProgress();
            SignUpFragment.showErrorDialog(fragment, errorMessage);
        }
    }
}
