/*
 * Handles the encrypted reply to a zip-code-by-area request and refills the pin code spinner on
 * RegistrationActivity. The listener is a RegistrationMessageCallback: its activity field gives
 * the screen to update, and its onError receives every error. After decrypting, parsing and the
 * session check, a non-empty location list becomes spinner items behind a prompt entry, while an
 * empty one leaves a single optional-pin-code entry.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.models.patient.response.ZipCodeByAreaPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationMessageCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ZipCodeCallback implements Callback<ServiceResponse> {
  /**
   * Typed as ZipCodesByAreaListener but set only from a RegistrationMessageCallback, which the
   * casts below rely on.
   */
  public final ZipCodesByAreaRequest.ZipCodesByAreaListener listener;
  public final Context context;
  
  /**
   * Only a RegistrationMessageCallback is accepted here, so every cast of listener in this class
   * succeeds.
   */
  public ZipCodeCallback(RegistrationMessageCallback listener, Context context) {
    this.listener = listener;
    this.context = context;
  }
  
  @Override
  public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
    // Starts non-null; a decrypt or parse failure sets it to null so the error branch below
    // handles it.
    ZipCodeByAreaPojo responseModel = new ZipCodeByAreaPojo();
    try {
      String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
      Gson gson = new Gson();
      responseModel = gson.fromJson(decryptedData, ZipCodeByAreaPojo.class);
    } catch (Exception ignored) {
      responseModel = null;
    }
    if (responseModel != null) {
      // The response has to belong to this device and the current session
      if (responseModel.getApiCode() == 1 && responseModel.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && responseModel.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
        if (responseModel.getIsSuccessful()) {
          RegistrationMessageCallback registrationCallback = (RegistrationMessageCallback) listener;
          // RegistrationActivity.isVisible is a static flag; when it is false, a successful reply
          // is ignored and progress is not dismissed here.
          if (RegistrationActivity.isVisible) {
            AppUtils.dismissProgress();
            RegistrationActivity activity = registrationCallback.activity;
            // The names are cleared first, so both outcomes below start from an empty name list.
            activity.pinCodeNames.clear();
            List<LocationData> data = responseModel.getData();
            // This local refers to the activity's own list, so clearing and filling it changes the
            // list the adapter is notified about.
            ArrayList<String> pinCodeItems = activity.pinCodeItems;
            if (data != null && responseModel.getData().size() > 0) {
              for (LocationData locationData : responseModel.getData()) {
                activity.pinCodeNames.add(locationData.getText());
              }
              // The full location objects are kept beside the names so a spinner position can be
              // mapped back to its entry.
              activity.pinCode = responseModel.getData();
              // Each new list resets pin_code_position: to "not available" when there are entries, and
              // to "0" when there are none.
              activity.pin_code_position = "not available";
              pinCodeItems.clear();
              // Position 0 is the prompt, so spinner position i matches pinCodeNames and
              // pinCode at i-1. For example, position 3 is the third location.
              pinCodeItems.add(activity.getString(R.string.pin_code));
              pinCodeItems.addAll(activity.pinCodeNames);
              // The adapter is notified after the list changes so that the spinner redraws with
              // the new items.
              activity.pinCodeAdapter.notifyDataSetChanged();
              activity.spinner_pin_code.setSelection(0);
              // Returning here skips the empty-list handling below.
              return;
            }
            // No locations for this area: the pin code becomes optional
            activity.pin_code_position = "0";
            pinCodeItems.clear();
            pinCodeItems.add(activity.getString(R.string.pin_code_not_mendetory));
            activity.pinCodeAdapter.notifyDataSetChanged();
          }
        } else {
          // An empty friendly message is replaced by error_response.
          if (responseModel.getFriendlyMessage().length() > 0){
            ((RegistrationMessageCallback) listener).onError(responseModel.getFriendlyMessage());
          } else {
            String noError = context.getString(R.string.error_response);
            ((RegistrationMessageCallback) listener).onError(noError);
          }
        }
      } else {
        // A session mismatch bypasses the listener's onError.
        AppUtils.dismissProgress();
        AppUtils.showSessionExpired(context);
      }
    } else {
      String noResponse = context.getString(R.string.error_response);
      ((RegistrationMessageCallback) listener).onError(noResponse);
    }
  }
  
  @Override
  public void onFailure(Call<ServiceResponse> call, Throwable t) {
    // A network failure is reported with error_request_failed through the same onError as server
    // errors.
    String failedRequest = context.getString(R.string.error_request_failed);
    ((RegistrationMessageCallback) listener).onError(failedRequest);
  }
}
