/*
 * Handles the login reply by decrypting it and parsing it into a DrLoginPojo. On success it stores
 * the whole reply and the doctor's session values in PreferenceUtils, opens DrLandingActivity and
 * finishes the fragment's activity. Unsuccessful, unreadable or failed replies go to
 * LoginCallback.onLoginSuccess with a message. The success path depends on the static
 * DrLoginFragment.isStarted flag and on the fragment held by the LoginCallback, so that fragment
 * must still be started when the reply arrives.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrLoginData;
import com.lorvivio.qrgmitr.models.doctor.response.DrLoginPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;
import com.lorvivio.qrgmitr.ui.doctor.fragments.DrLoginFragment;
import com.lorvivio.qrgmitr.ui.doctor.fragments.LoginCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DrLoginCallback implements Callback<ServiceResponse> {

    /**
     * Typed as LoginListener, yet the constructor accepts only a LoginCallback, so every cast back
     * to LoginCallback below succeeds.
     */
    public final DrLoginApi.LoginListener listener;
    public final Context context;

    public DrLoginCallback(LoginCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        DrLoginPojo frame = new DrLoginPojo();
        try {
            // Unlike the other reply handlers, the catch leaves frame as the empty DrLoginPojo. A
            // decrypt or parse exception, or a null body, is therefore judged by that empty
            // object's IsSuccessful, and the null branch runs only when Gson returns null.
            String data = AesCipher.decrypt(response.body().getData()).trim();
            frame = new Gson().fromJson(data, DrLoginPojo.class);
        } catch (Exception ignored) {
        }

        if (frame != null) {
            if (frame.getIsSuccessful()) {
                // Stored before the isStarted check, so the raw login reply is saved even when the
                // fragment is no longer started.
                PreferenceUtils.putString("LoginResponse", new Gson().toJson(frame));
                LoginCallback loginCallback = (LoginCallback) listener;
                // When the fragment is not started, nothing else runs and the listener is not called.
                if (DrLoginFragment.isStarted) {
                    DrLoginFragment fragment = loginCallback.fragment;
                    fragment.activity.hideLoader();
                    // store the session of the logged-in doctor
                    PreferenceUtils.putString("ClientToken", frame.getClientToken());
                    PreferenceUtils.putInt(1, "entry user type");
                    // Expects Data to hold at least one entry, and uses only the first doctor
                    // record.
                    DrLoginData loginData = frame.getData().get(0);
                    PreferenceUtils.putString("profile_name", loginData.getFullName());
                    PreferenceUtils.putInt(frame.getData().get(0).getIsSpecialEmployee(), "IS_SPECIAL_EMPLOYEE");
                    PreferenceUtils.putInt(frame.getData().get(0).getDoctorId(), "DoctorId");
                    PreferenceUtils.putString("DoctorMobileNumber", frame.getData().get(0).getMobileNumber());
                    fragment.startActivity(new Intent(fragment.getActivity(), DrLandingActivity.class));
                    fragment.activity.finish();
                }
            } else {
                ((LoginCallback) listener).onLoginSuccess(frame.getFriendlyMessage());
            }
        } else {
            ((LoginCallback) listener).onLoginSuccess(context.getString(R.string.error_response));
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        ((LoginCallback) listener).onLoginSuccess(context.getString(R.string.error_request_failed));
    }
}
