package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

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

/**
 * Handles the encrypted slots reply: decrypts the body, parses it as a CalendarDataModel, checks
 * the session and passes only successful results to the listener.
 */
public final class AppointmentSlotsCallback implements Callback<ServiceResponse> {
  public final AppointmentSlotsApi.SlotsRequestListener listener;
  public final Context context;
  
  
  public AppointmentSlotsCallback(AppointmentSlotsApi.SlotsRequestListener listener, Context context) {
    this.listener = listener;
    this.context = context;
  }
  
  @Override
  public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
    // Starts non-null, so if decryption or parsing throws, this default instance goes on to the
    // session check. The null branch is reached only when parsing itself yields null.
    CalendarDataModel calendarDataModel = new CalendarDataModel();
    try {
      // Retrofit gives a null body for non-2xx replies; the resulting exception lands in the catch
      // below.
      String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
      Gson gson = new Gson();
      calendarDataModel = gson.fromJson(decryptedData, CalendarDataModel.class);
    } catch (Exception ignored) {
    }
    if (calendarDataModel != null) {
      // The response has to belong to this device and the current session
      if (calendarDataModel.getApiCode() == 1 && calendarDataModel.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && calendarDataModel.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
        if (calendarDataModel.getIsSuccessful()) {
          listener.onSlotsLoaded(calendarDataModel);
        } else {
          if (calendarDataModel.getFriendlyMessage().length() > 0){
            calendarDataModel.getFriendlyMessage();
            AppUtils.dismissProgress();
          } else {
            context.getString(R.string.error_request_failed);
            AppUtils.dismissProgress();
          }
        }
      } else {
        AppUtils.dismissProgress();
        AppUtils.showSessionExpired(context);
      }
    } else {
      context.getString(R.string.error_response);
      AppUtils.dismissProgress();
    }
  }
  
  @Override
  public void onFailure(Call<ServiceResponse> call, Throwable t) {
    context.getString(R.string.error_response);
    AppUtils.dismissProgress();
  }
}
