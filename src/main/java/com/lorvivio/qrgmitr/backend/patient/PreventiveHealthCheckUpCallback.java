/*
 * Handles the encrypted reply to a preventive checkup request and starts the follow-up
 * doctor-details request. After decrypting and parsing, it checks the API code, client id and
 * client token against stored values. On success it writes the list and a fresh adapter straight
 * into the PreventiveHealthCheckUpActivity held as context, then calls DoctorDetailsApi for the
 * same facility. Server, parse and network errors go to the listener, while a session mismatch
 * calls AppUtils.showSessionExpired instead.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpData;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.RV_PreventiveHealthCheckupAdapter;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PreventiveHealthCheckUpCallback implements Callback<ServiceResponse> {
  /**
   * Receives error text only; successful data never passes through it.
   */
  public final PreventiveHealthCheckUpApi.PreventiveHealthCheckUpListener listener;
  /**
   * Must be a PreventiveHealthCheckUpActivity for a successful reply, because onResponse casts it;
   * the error paths only need it for strings and the session-expired call.
   */
  public final Context context;
  /**
   * The facility the request was sent for, reused for the doctor-details request.
   */
  public final int facilityId;
  
  public PreventiveHealthCheckUpCallback(PreventiveHealthCheckUpApi.PreventiveHealthCheckUpListener listener, Context context, int facilityId) {
    this.listener = listener;
    this.context = context;
    this.facilityId = facilityId;
  }
  
  @Override
  public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
    // Starts null, so a decrypt or parse failure is reported as an error response.
    PreventiveHealthCheckUpPojo preventiveHealthCheckUpPojo = null;
    try {
      String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
      Gson gson = new Gson();
      preventiveHealthCheckUpPojo = gson.fromJson(decryptedData, PreventiveHealthCheckUpPojo.class);
    } catch (Exception ignored) {
    }
    if (preventiveHealthCheckUpPojo != null) {
      // The response has to belong to this device and the current session
      if (preventiveHealthCheckUpPojo.getApiCode() == 1 && preventiveHealthCheckUpPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && preventiveHealthCheckUpPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
        if (preventiveHealthCheckUpPojo.getIsSuccessful()) {
          // The cast throws ClassCastException if the context is any other type.
          PreventiveHealthCheckUpActivity activity = (PreventiveHealthCheckUpActivity) context;
          // If the activity is no longer active, the reply is dropped: no progress dismissal, no
          // list update and no follow-up request.
          if (activity.isActive) {
            // Progress is dismissed before the follow-up request starts.
            AppUtils.dismissProgress();
            List<PreventiveHealthCheckUpData> checkUps = preventiveHealthCheckUpPojo.getData();
            // Stored before the empty check, so checkUpDataList is replaced even by a null or empty
            // result.
            activity.checkUpDataList = checkUps;
            // A null or empty list hides the recycler view and shows a no-data dialog, and no
            // adapter is built.
            if (checkUps == null || checkUps.size() <= 0) {
              activity.recyclerView.setVisibility(View.GONE);
              activity.showErrorDialog(activity.getString(R.string.no_data_found));
            } else {
              activity.recyclerView.setVisibility(View.VISIBLE);
              // A new adapter is built for each response, after checkUpDataList has been assigned.
              RV_PreventiveHealthCheckupAdapter adapter = activity.adapter = new RV_PreventiveHealthCheckupAdapter(activity);
              activity.recyclerView.setAdapter(adapter);
              // The facility id is the one the request was sent for, not taken from the response.
              try {
                // The fully qualified name picks the activities-package class of the same simple
                // name, not this class; it is given the activity to handle the doctor-details
                // reply.
                DoctorDetailsApi.fetchDoctorDetails(activity, facilityId, new com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpCallback(activity));
              } catch (JSONException e) {
                e.printStackTrace();
                // Only a JSONException from building the follow-up request ends up here, and the
                // activity is checked again before the dialog is shown.
                if (activity.isActive) {
                  AppUtils.dismissProgress();
                  activity.showErrorDialog(activity.getString(R.string.error_request_failed));
                }
              }
            }
          }
        } else {
          // A server refusal with an empty friendly message falls back to error_response.
          if (preventiveHealthCheckUpPojo.getFriendlyMessage().length() > 0){
            listener.onError(preventiveHealthCheckUpPojo.getFriendlyMessage());
          } else {
            String noError = context.getString(R.string.error_response);
            listener.onError(noError);
          }
        }
      } else {
        // A session mismatch skips the listener entirely.
        AppUtils.dismissProgress();
        AppUtils.showSessionExpired(context);
      }
    } else {
      String noResponse = context.getString(R.string.error_response);
      listener.onError(noResponse);
    }
  }
  
  @Override
  public void onFailure(Call<ServiceResponse> call, Throwable t) {
    // This class does not dismiss progress on failure; the listener only gets the
    // error_request_failed text.
    String failedRequest = context.getString(R.string.error_request_failed);
    listener.onError(failedRequest);
  }
}
