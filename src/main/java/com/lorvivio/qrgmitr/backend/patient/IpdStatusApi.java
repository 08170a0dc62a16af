/*
 * Sends an encrypted IPD status lookup for one UHID at one facility and leaves the reply to
 * DischargeTrackerCallback. The request JSON carries Type "getipdstatus", the UHID and the
 * FacilityId. It is encrypted with AesCipher into a RequestBody, wrapped as a BaseRequest and
 * enqueued on a new Retrofit PatientApi client.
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

public final class IpdStatusApi {
  public interface IpdStatusListener {
    void onError(String message);
  }

  public static void fetchIpdStatus(Context context, String search, String clientId,
      IpdStatusListener callback) throws JSONException {
    JSONObject object = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getipdstatus", "UHID", search);
    object.put("FacilityId", clientId);
    RequestBody body = new RequestBody();
    androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, body, 1);
    try {
      // If encryption throws, the input JSON stays unset and the request is still sent.
      body.setInputJson(AesCipher.encrypt(object.toString()).trim());
    } catch (Exception e) {
      // ignore
    }
    BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);
    PatientApi client = ApiClient.buildRetrofit().create(PatientApi.class);
    Call<ServiceResponse> call = client.getIpdStatus(request);
    call.enqueue(new DischargeTrackerCallback(callback, context));
  }
}
