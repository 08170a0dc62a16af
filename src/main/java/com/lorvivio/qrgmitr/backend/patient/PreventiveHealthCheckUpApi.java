/*
 * Starts the preventive health checkup lookup for one facility. The request JSON is encrypted and
 * sent asynchronously, and PreventiveHealthCheckUpCallback handles the reply. That callback draws
 * the list into the calling activity on success and uses PreventiveHealthCheckUpListener only for
 * errors.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PreventiveHealthCheckUpApi {
  
  /**
   * Sends the facility id encrypted. The callback's follow-up fetch uses the same facility id.
   */
  public static void getPreventiveHealthCheckups(Context context, int facilityId, final PreventiveHealthCheckUpListener listener) throws JSONException {
    JSONObject request = new JSONObject();
    request.put("Type", "getpreventivehealthcheckups");
    request.put("FacilityId",facilityId);
  
    RequestBody requestBody = new RequestBody();
    requestBody.setModule(19);
    requestBody.setAction(1);
    requestBody.setDevice(1);
    try {
      String encryptRequest = AesCipher.encrypt(request.toString()).trim();
      requestBody.setInputJson(encryptRequest);
    } catch (Exception e) {
    }
    
    BaseRequest baseRequest = new BaseRequest();
    baseRequest.setRequestBody(requestBody);
  
    Retrofit retrofit = ApiClient.buildRetrofit();
    PatientApi patientApi = retrofit.create(PatientApi.class);
    Call<ServiceResponse> call = patientApi.getPreventiveHealthCheckups(baseRequest);
    // The callback keeps the facility id for the doctor-details request it starts. On success it
    // casts the context to PreventiveHealthCheckUpActivity, so the caller must pass that activity.
    call.enqueue(new PreventiveHealthCheckUpCallback(listener, context, facilityId));
  }
  
  /**
   * Has no success method; the successful result goes straight into the activity through the
   * callback.
   */
  public interface PreventiveHealthCheckUpListener{
    void onError(String error);
  }
}
