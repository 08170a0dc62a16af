/*
 * Reads the encrypted reply to a sign-up OTP request and passes either the parsed GetOtpPojo or an
 * error text to a SignUpOtpApi.OtpListener. The body's data field is decrypted with AesCipher and
 * parsed with Gson. A successful reply is handed on whole.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpPinOtpCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles OTP replies for SignUpOtpApi listeners. No ApiCode, ClientId or ClientToken check is made
 * here, only IsSuccessful and FriendlyMessage.
 */
public final class SignUpGetOtpCallback implements Callback<ServiceResponse> {
  /**
   * Set from a SignUpPinOtpCallback, the only type the constructor accepts.
   */
  public final SignUpOtpApi.OtpListener listener;
  public final Context context;

  public SignUpGetOtpCallback(SignUpPinOtpCallback listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
    GetOtpPojo getOtpPojo = new GetOtpPojo();
    String data;
    try {
      data = AesCipher.decrypt(response.body().getData()).trim();
      // A failed decrypt or parse clears the blank default, so it gets the generic error text.
      getOtpPojo = new Gson().fromJson(data, GetOtpPojo.class);
    } catch (Exception e) {
      getOtpPojo = null;
    }
    Context context = this.context;
    SignUpOtpApi.OtpListener listener = this.listener;
    if (getOtpPojo != null) {
      if (getOtpPojo.getIsSuccessful()) {
        listener.onSuccess(getOtpPojo);
      } else {
        // StringUtils.isEmpty treats both null and "" as empty, so a missing FriendlyMessage falls
        // back to error_response without throwing.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(getOtpPojo.getFriendlyMessage())) {
          listener.onError(getOtpPojo.getFriendlyMessage());
        } else {
          listener.onError(context.getString(R.string.error_response));
        }
      }
    } else {
      listener.onError(context.getString(R.string.error_response));
    }
  }

  @Override
  public void onFailure(Call<ServiceResponse> call, Throwable t) {
    // A request that failed without a reply reports error_request_failed.
    String message = context.getString(R.string.error_request_failed);
    listener.onError(message);
  }
}
