/*
 * Handles the reply to a pin code lookup on the registration screen and fills the location fields
 * from it. The body is decrypted into a ZipReverseCascadingPojo and must pass the ApiCode,
 * ClientId and ClientToken check shared with the other patient requests. On success, while
 * RegistrationActivity.isVisible is set, the first returned entry goes to populateLocationFromZip;
 * an empty result clears the pin code instead. Errors are sent to the RegistrationRetryListener's
 * onError.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.ZipReverseCascadingData;
import com.lorvivio.qrgmitr.models.patient.response.ZipReverseCascadingPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationRetryListener;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ZipReverseCascadingCallback implements Callback<ServiceResponse>
{
    public final Context context;
    /**
     * Typed as ZipCodeListener, but the constructor sets it only from a RegistrationRetryListener,
     * which each method casts back to.
     */
    public final ZipCodeApi.ZipCodeListener listener;

    public ZipReverseCascadingCallback(RegistrationRetryListener listener, RegistrationActivity context)
    {
        this.listener = listener;
        this.context = context;
    }
    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response)
    {
        // Cleared to null when the body is missing or cannot be decrypted or parsed.
        ZipReverseCascadingPojo data = new ZipReverseCascadingPojo();

        try {
            // decrypt data that comes in response
            final String decryptedJson = AesCipher.decrypt(response.body().getData()).trim();
            data = new Gson().fromJson(decryptedJson, ZipReverseCascadingPojo.class);
        }
        catch (Exception e) {
            // report an error when the response can't be read
            data = null;
        }

        if (data != null)
        {
            // fcm_token defaults to NA and ClientToken to an empty string. Any mismatch with the
            // stored values goes to session handling instead of reporting an error.
            if (data.getApiCode() == 1 && data.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && data.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (data.getIsSuccessful())
                {
                    RegistrationRetryListener retryListener = (RegistrationRetryListener) listener;
                    if (RegistrationActivity.isVisible)
                    {
                        List<ZipReverseCascadingData> zipData = data.getData();
                        RegistrationActivity activity = retryListener.activity;
                        // Only the first entry is used. For example, a reply listing two matches
                        // fills the fields from get(0) and ignores the second.
                        if (zipData != null && data.getData().size() > 0)
                            RegistrationActivity.populateLocationFromZip(activity, data.getData().get(0));
                        else
                        {
                            // An unknown pin code clears the field and calls populateLocationFromZip with
                            // null.
                            Toast.makeText(activity, "Pin code not found", Toast.LENGTH_LONG).show();
                            activity.et_pin_code.getText().clear();
                            RegistrationActivity.populateLocationFromZip(activity, null);
                        }
                    }
                    // Runs on every successful reply, even when the activity is not visible and
                    // nothing was updated.
                    AppUtils.dismissProgress();
                }
                else
                {
                    // An empty FriendlyMessage falls back to the generic response error text.
                    if (data.getFriendlyMessage().length() > 0)
                        ((RegistrationRetryListener) listener).onError(data.getFriendlyMessage());
                    else
                        ((RegistrationRetryListener) listener).onError(context.getString(R.string.error_response));
                }
            }
            else
            {
                AppUtils.dismissProgress();
                AppUtils.handleInvalidSession(context);
            }
        }
        else
            ((RegistrationRetryListener) listener).onError(context.getString(R.string.error_response));
    }

    /**
     * Failures before any reply use the request-failed text, through the same onError as reply
     * errors.
     */
    @Override
    public void onFailure(final Call<ServiceResponse> call, final Throwable t)
    {
        ((RegistrationRetryListener) listener).onError(context.getString(R.string.error_request_failed));
    }
}
