package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity$CheckUpsListener;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PreventiveHealthCheckUpApi {
  
  /**
   * Sends the facility id encrypted. Note that the callback's follow-up fetch reads its facility
   * id from the listener, not from this argument.
   */
  public static void getPreventiveHealthCheckups(Context context, int facilityId, final PreventiveHealthCheckUpActivity$CheckUpsListener listener) throws JSONException {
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
    call.enqueue(new PreventiveHealthCheckUpCallback(listener,context));
  }
  
  /**
   * Declares no methods. PreventiveHealthCheckUpCallback stores its listener under this type and
   * casts it back to CheckUpsListener.
   */
  public interface PreventiveHealthCheckUpListener{
  
  }
}
