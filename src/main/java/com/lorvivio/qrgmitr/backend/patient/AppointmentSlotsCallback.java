/*
 * Handles the encrypted reply to a monthly slot request. onResponse decrypts the body, parses it
 * into CalendarDataModel with Gson, and checks the API code, client id and client token against
 * this device's stored values. It then either hands the model to the listener or reports the
 * problem itself, with a toast or AppUtils.showSessionExpired, dismissing the progress indicator
 * through AppUtils on those error paths.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.CalendarDataModel;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentSlotsCallback implements Callback<ServiceResponse> {
  /**
   * Receives only successful results; it has no error method.
   */
  public final AppointmentSlotsApi.SlotsRequestListener listener;
  /**
   * Used for toasts, string lookups and the session-expired call.
   */
  public final Context context;
  
  
  public AppointmentSlotsCallback(AppointmentSlotsApi.SlotsRequestListener listener, Context context) {
    this.listener = listener;
    this.context = context;
  }
  
  @Override
  public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
    // Starts null, so if decryption or parsing throws, or parsing yields null, the null branch
    // below reports the error.
    CalendarDataModel calendarDataModel = null;
    try {
      String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
      Gson gson = new Gson();
      calendarDataModel = gson.fromJson(decryptedData, CalendarDataModel.class);
    } catch (Exception ignored) {
    }
    if (calendarDataModel != null) {
      // The response has to belong to this device and the current session
      if (calendarDataModel.getApiCode() == 1 && calendarDataModel.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && calendarDataModel.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
        // This branch does not dismiss the progress indicator itself; every other branch in this
        // class does.
        if (calendarDataModel.getIsSuccessful()) {
          listener.onSlotsLoaded(calendarDataModel);
        } else {
          // An empty friendly message falls back to the error_request_failed text.
          if (calendarDataModel.getFriendlyMessage().length() > 0){
            Toast.makeText(context, calendarDataModel.getFriendlyMessage(), Toast.LENGTH_SHORT).show();
            AppUtils.dismissProgress();
          } else {
            Toast.makeText(context, context.getString(R.string.error_request_failed), Toast.LENGTH_SHORT).show();
            AppUtils.dismissProgress();
          }
        }
      } else {
        // A mismatch in any one of the three values is treated as an expired session, not shown as
        // an error message.
        AppUtils.dismissProgress();
        AppUtils.showSessionExpired(context);
      }
    } else {
      Toast.makeText(context, context.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
      AppUtils.dismissProgress();
    }
  }
  
  @Override
  public void onFailure(Call<ServiceResponse> call, Throwable t) {
    // A network failure shows error_response, the same text as an unreadable reply, while the
    // checkup and zip code callbacks use error_request_failed here.
    Toast.makeText(context, context.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
    AppUtils.dismissProgress();
  }
}
