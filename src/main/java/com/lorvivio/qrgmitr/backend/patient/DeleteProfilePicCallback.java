/*
 * Turns the reply to a delete-profile-picture request into feedback on the edit-profile screen. A
 * reply is accepted only when its ApiCode is 1 and its ClientId and ClientToken match the stored
 * preferences. Any other reply is handled as an invalid session. The listener is cast back to
 * EditProfileResponseCallback to reach its activity and to report errors.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DeleteProfilePic;
import com.lorvivio.qrgmitr.ui.patient.activities.EditProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.EditProfileResponseCallback;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteProfilePicCallback implements Callback<DeleteProfilePic> {
  /**
   * Declared as ProfileTaskListener, but every use casts it to EditProfileResponseCallback; the
   * constructor accepts only that type, so those casts hold.
   */
  public final ProfileApi.ProfileTaskListener listener;
  public final Context context;

  public DeleteProfilePicCallback(EditProfileResponseCallback listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onResponse(Call<DeleteProfilePic> call,
      Response<DeleteProfilePic> response) {
    DeleteProfilePic deleteRes = response.body();
    Context context = this.context;
    ProfileApi.ProfileTaskListener listener = this.listener;
    if (deleteRes != null) {
      // ClientId is compared with the stored "fcm_token" (default "NA") and ClientToken with the
      // stored "ClientToken" (default empty); a mismatch in any of the three checks goes to the
      // invalid-session branch.
      if ((deleteRes.getApiCode() == 1)
          && (deleteRes.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")))
          && (deleteRes.getClientToken().equals(PreferenceUtils.getString("ClientToken", "")))) {
        if (deleteRes.getIsSuccessful()) {
          EditProfileActivity activity = ((EditProfileResponseCallback) listener).activity;
          // Progress is dismissed and the success dialog shown only while the activity reports
          // itself active; otherwise this reply does nothing more.
          if (activity.isActive) {
            AppUtils.dismissProgress();
            activity.showMessageDialog(activity.getString(R.string.profile_pic_deleted_successfully),
                true);
          }
        } else {
          if (deleteRes.getFriendlyMessage().length() > 0) {
            String message = deleteRes.getFriendlyMessage();
            ((EditProfileResponseCallback) listener).onError(message);
          } else {
            String message = context.getString(R.string.error_response);
            ((EditProfileResponseCallback) listener).onError(message);
          }
        }
      } else {
        AppUtils.dismissProgress();
        AppUtils.handleInvalidSession(context);
      }
    } else {
      // A null body, as Retrofit gives for a non-2xx status, reports the generic error_response
      // text.
      String message = context.getString(R.string.error_response);
      ((EditProfileResponseCallback) listener).onError(message);
    }
  }

  @Override
  public void onFailure(Call<DeleteProfilePic> call, Throwable t) {
    String message = context.getString(R.string.error_request_failed);
    ((EditProfileResponseCallback) listener).onError(message);
  }
}
