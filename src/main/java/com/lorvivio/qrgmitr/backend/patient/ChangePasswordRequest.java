/*
 * Sends an encrypted change-password request holding the old and new passwords and reports the
 * result through ChangePasswordCallback. The payload is encrypted into a RequestBody, wrapped as a
 * BaseRequest and enqueued on PatientApi. The Retrofit callback decrypts the reply into a
 * ChangePasswordPojo. The reply is acted on only when ApiCode is 1 and its ClientId and
 * ClientToken equal the stored fcm_token and ClientToken preferences. Otherwise the session is
 * handled as invalid.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.ChangePasswordPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangePasswordRequest
{
    public static void changePassword(final Context context,
                                         final String oldPassword,
                                         final String newPassword,
                                         final ChangePasswordCallback callback) throws JSONException
    {
        // Both passwords travel only inside the encrypted InputJson, under the keys Old and New.
        final JSONObject json = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "changepassword", "Old", oldPassword);
        json.put("New", newPassword);

        final RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try
        {
            final String mEncryptedData = AesCipher.encrypt(json.toString()).trim();
            requestBody.setInputJson(mEncryptedData);
        }
        catch (Exception exception)
        {
            // the request is sent without input json if encryption fails
        }

        BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        final PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);

        final Call<ServiceResponse> call = service.changePassword(baseRequest);

        // The call is asynchronous, so changePassword returns before the reply is handled.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Stays null when the body is missing or cannot be decrypted or parsed.
                ChangePasswordPojo data = null;

                try {
                    // decrypt data that comes in response
                    final String decryptedJson = AesCipher.decrypt(response.body().getData()).trim();


                    data = new Gson().fromJson(decryptedJson, ChangePasswordPojo.class);
                } catch (Exception e) {
                    // leave data null when the response can't be read
                }

                if (data != null)
                {
                    // fcm_token defaults to NA and ClientToken to an empty string. All three
                    // checks must pass before IsSuccessful is read.
                    if (data.getApiCode() == 1 && data.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && data.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (data.getIsSuccessful()) {
                            // On success the parsed reply itself is handed to the caller, not just
                            // a signal.
                            callback.onPasswordChanged(data);
                        } else {
                            // An empty FriendlyMessage falls back to the generic response error
                            // text.
                            if (data.getFriendlyMessage().length() > 0)
                                callback.onError(data.getFriendlyMessage());
                            else
                                callback.onError(context.getString(R.string.error_response));
                        }
                    }
                    else
                    {
                        // Progress is dismissed here because no callback method runs on this path.
                        AppUtils.dismissProgress();
                        AppUtils.handleInvalidSession(context);
                    }
                }
                else
                {
                    callback.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(final Call<ServiceResponse> call, final Throwable t)
            {
                // Reached when no usable reply arrives, so it uses the request-failed text rather
                // than the response error text.
                callback.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    public interface ChangePasswordCallback
    {
        void onPasswordChanged(ChangePasswordPojo data);

        void onError(String errorMessage);
    }
}
