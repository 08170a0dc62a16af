/*
 * Reports the result of the appointment file upload to an UploadCallback. The reply data is
 * decrypted, trimmed and parsed as a SaveProfilePojo. With api code 1 it calls onSuccess or
 * onError, and any other code clears the session and redirects to login. No client id or token
 * comparison is made here.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.backend.patient.services.UploadCallback;
import com.lorvivio.qrgmitr.models.patient.response.SaveProfilePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the upload response, parsed as a SaveProfilePojo.
 *
 */
public final class SaveProfileResponseHandler implements Callback<ServiceResponse> {

    public final Context context;
    public final UploadCallback profileCallback;

    public SaveProfileResponseHandler(UploadCallback callback, Context context) {

        this.profileCallback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        // The value starts non-null; a decrypt or parse exception sets it to null so the error
        // callback is used.
        SaveProfilePojo saveProfilePojo = new SaveProfilePojo();

        try {
            String string = AesCipher.decrypt(response.body().getData()).trim();
            saveProfilePojo = new Gson().fromJson(string, SaveProfilePojo.class);
        } catch (Exception ignored) {
            saveProfilePojo = null;
        }

        if (saveProfilePojo != null) {
            // Only the api code decides between the result branches and the session reset; no
            // stored values are read.
            if ((saveProfilePojo).getApiCode() == 1) {
                if ((saveProfilePojo).getIsSuccessful()) {
                    // onSuccess takes no data, so callers learn only that the upload succeeded.
                    profileCallback.onSuccess();
                } else if ((saveProfilePojo).getFriendlyMessage().length() > 0) {
                    profileCallback.onError((saveProfilePojo).getFriendlyMessage());
                } else {
                    profileCallback.onError(context.getString(R.string.error_response));
                }
            } else {
                AppUtils.clearSession();
                AppUtils.redirectToLogin(context);
            }
        } else {
            profileCallback.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        profileCallback.onError(context.getString(R.string.error_request_failed));
    }
}
