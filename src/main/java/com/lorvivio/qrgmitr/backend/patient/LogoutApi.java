/*
 * Tells the backend the app is logging out, then wipes local preferences except the push token.
 * logout is fire-and-forget: it takes no context or callback and sends plain JSON. The wipe
 * happens in the Retrofit callback, so it runs only after the call completes, not when logout
 * returns.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LogoutApi {
  /**
   * There is no completion signal, so a caller cannot wait here for the preferences to be cleared.
   */
  public static void logout() throws JSONException {
    JSONObject request = new JSONObject();
    request.put("Type", "logoutapp");
    RequestBody requestBody = new RequestBody();
    requestBody.setModule(1);
    requestBody.setAction(2);
    requestBody.setDevice(1);
    String finalJson = request.toString();
    requestBody.setInputJson(finalJson);
    
    BaseRequest baseRequest = new BaseRequest();
    baseRequest.setRequestBody(requestBody);
    
    Retrofit retrofit = ApiClient.buildRetrofit();
    PatientApi patientApi = retrofit.create(PatientApi.class);
    Call<ServiceResponse> call = patientApi.logoutApp(baseRequest);
    // Preferences are wiped either way; only the push token is kept
    call.enqueue(new Callback<ServiceResponse>() {
      @Override
      public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // The server's reply is not read. The token is fetched before clear() because clear
        // removes it too; if none was stored, the fallback NA is written back as the token.
        String token = PreferenceUtils.getString("fcm_token", "NA");
        PreferenceUtils.clear();
        PreferenceUtils.putString("fcm_token", token);
      }
      
      @Override
      public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Same sequence as onResponse, so a failed request still logs the device out locally.
        String token = PreferenceUtils.getString("fcm_token", "NA");
        PreferenceUtils.clear();
        PreferenceUtils.putString("fcm_token", token);
      }
    });
  }
}
