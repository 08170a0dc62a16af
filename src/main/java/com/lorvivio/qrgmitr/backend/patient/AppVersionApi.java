/*
 * Asks the backend whether the installed app version is current and reports the answer through
 * AppVersionCallback. verifyAppVersion builds a plain JSON request, wraps it in RequestBody and
 * BaseRequest, and queues it with Retrofit; the outcome arrives later on the callback, never as a
 * return value.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.ForceUpdatePojo;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class AppVersionApi {
  /**
   * Returns as soon as the call is queued. The request goes as plain JSON, unlike the encrypted
   * slot, login and checkup requests. JSONException can come only from building the request,
   * before anything is sent.
   */
  public static void verifyAppVersion(Context context, final AppVersionCallback appVersionCallback) throws JSONException {
  
    JSONObject request = new JSONObject();
    request.put("Type", "VerifyAppVersion");
    request.put("OS", "A");
    // The version sent is this fixed string; it is not read from the installed package.
    request.put("Version", "8.6");
    
    RequestBody requestBody = new RequestBody();
    requestBody.setModule(1);
    requestBody.setAction(1);
    requestBody.setDevice(1);

    String finalJson = request.toString();
    requestBody.setInputJson(finalJson);
    
    BaseRequest baseRequest = new BaseRequest();
    baseRequest.setRequestBody(requestBody);
  
    Retrofit retrofit = ApiClient.buildRetrofit();
    PatientApi patientApi = retrofit.create(PatientApi.class);
    Call<ForceUpdatePojo> call = patientApi.checkForceUpdate(baseRequest);
    call.enqueue(new Callback<ForceUpdatePojo>() {
      @Override
      public void onResponse(Call<ForceUpdatePojo> call, Response<ForceUpdatePojo> response) {
        ForceUpdatePojo forceUpdatePojo = response.body();
        // Success needs a body, non-null data and isSuccessful true, and each branch ends in
        // exactly one callback call. A server refusal passes on its friendly message, while a
        // missing body or data gives the error_response text.
        if (forceUpdatePojo != null) {
          if (forceUpdatePojo.getData() != null) {
            if (forceUpdatePojo.getIsSuccessful()) {
              appVersionCallback.onSuccess(forceUpdatePojo);
            } else {
              appVersionCallback.onError(forceUpdatePojo.getFriendlyMessage());
            }
          } else {
            String noResponse = context.getString(R.string.error_response);
            appVersionCallback.onError(noResponse);
          }
        } else {
          String noResponse = context.getString(R.string.error_response);
          appVersionCallback.onError(noResponse);
        }
      }
      
      @Override
      public void onFailure(Call<ForceUpdatePojo> call, Throwable t) {
        // A transport or conversion failure uses error_request_failed, a different string resource
        // from the missing-body case.
        String failedRequest = context.getString(R.string.error_request_failed);
        appVersionCallback.onError(failedRequest);
      }
    });
  }
  
  
  /**
   * onError gets either the server's friendly message or one of two string resources; onSuccess
   * gets the whole response, including its data.
   */
  public interface AppVersionCallback {
    void onError(String error);
    
    void onSuccess(ForceUpdatePojo forceUpdatePojo);
  }
}
