/*
 * Reads the encrypted reply to a save-profile request and reports success or an error message to a
 * ProfileApi.ProfileListener. The reply's data field is decrypted with AesCipher and parsed with
 * Gson. Checks then run in order: a server-side failure text, the ApiCode, ClientId and
 * ClientToken session check, then IsSuccessful.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.SaveProfilePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles save-profile replies.
 */
public final class SaveProfileCallback implements Callback<ServiceResponse> {
  public final ProfileApi.ProfileListener listener;
  public final Context context;

  public SaveProfileCallback(ProfileApi.ProfileListener listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
    SaveProfilePojo profile = new SaveProfilePojo();
    String data;
    try {
      data = AesCipher.decrypt(response.body().getData()).trim();
      // A missing body or a failed decrypt or parse leaves profile null, as does a null result
      // from Gson.
      profile = new Gson().fromJson(data, SaveProfilePojo.class);
    } catch (Exception e) {
      profile = null;
    }
    Context context = this.context;
    ProfileApi.ProfileListener listener = this.listener;
    if (profile != null) {
      // A FriendlyMessage equal to "SOMETHING WENT WRONG", in any case, is handled before the
      // session check and passes the reply's ErrorMessage to the listener instead.
      if (profile.getFriendlyMessage().equalsIgnoreCase("SOMETHING WENT WRONG")) {
        listener.onError(profile.getErrorMessage());
      } else {
        // ApiCode other than 1, or a ClientId or ClientToken that differs from the stored
        // "fcm_token" or "ClientToken" preference, leads to invalid-session handling rather than
        // an error message.
        if ((profile.getApiCode() == 1)
            && (profile.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")))
            && (profile.getClientToken().equals(PreferenceUtils.getString("ClientToken", "")))) {
          if (profile.getIsSuccessful()) {
            listener.onSuccess();
          } else {
            if (profile.getFriendlyMessage().length() > 0) {
              listener.onError(profile.getFriendlyMessage());
            } else {
              listener.onError(context.getString(R.string.error_response));
            }
          }
        } else {
          AppUtils.dismissProgress();
          AppUtils.handleInvalidSession(context);
        }
      }
    } else {
      listener.onError(context.getString(R.string.error_response));
    }
  }

  @Override
  public void onFailure(Call<ServiceResponse> call, Throwable t) {
    // A request that failed without a reply reports error_request_failed, while an unreadable
    // reply reports error_response.
    String message = context.getString(R.string.error_request_failed);
    listener.onError(message);
  }
}
