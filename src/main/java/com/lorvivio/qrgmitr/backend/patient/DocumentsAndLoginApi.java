/*
 * Sends two independent requests: one fetches the document list for a facility, the other logs the
 * user in with password, OTP and hospital id. The document request goes as plain JSON and its
 * reply is read directly as DocumentsPojo. The login request is encrypted with AesCipher, and its
 * reply is decrypted and parsed with Gson. Each reports through its own callback interface, and a
 * successful login is also saved to preferences as JSON under LoginResponse.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.DocumentsPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class DocumentsAndLoginApi {
  
  /**
   * Unlike login, this method declares no exception: anything thrown while building or queueing
   * the request is caught below and reported as error_request_failed. facilityId is a String here,
   * while the slot and checkup requests send it as an int.
   */
  public static void fetchDocumentsByFacility(Context context, String facilityId, final DocumentsCallback callback) {
    try {
      JSONObject request = new JSONObject();
      request.put("Type", "getdocumentsbasedonfacility");
      request.put("FacilityId", facilityId);
      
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
      Call<DocumentsPojo> call = patientApi.getDocuments(baseRequest);
      call.enqueue(new Callback<DocumentsPojo>() {
        @Override
        public void onResponse(Call<DocumentsPojo> call, Response<DocumentsPojo> response) {
          // The try also covers the callback calls, so an exception thrown from onSuccess is
          // passed to onError as its toString, and the caller may then see both methods called.
          try {
            DocumentsPojo documentsPojo = response.body();
            if (documentsPojo != null) {
              // Only the success flag is checked; there is no client id or token comparison as in
              // the encrypted callbacks.
              if (documentsPojo.getSuccessful()) {
                callback.onSuccess(documentsPojo);
              } else {
                callback.onError(documentsPojo.getFriendlyMessage());
              }
            } else {
              String noResponse = context.getString(R.string.error_response);
              callback.onError(noResponse);
            }
            
          } catch (Exception e) {
            callback.onError(e.toString());
          }
        }
        
        @Override
        public void onFailure(Call<DocumentsPojo> call, Throwable t) {
          String failedRequest = context.getString(R.string.error_request_failed);
          callback.onError(failedRequest);
        }
      });
    } catch (Exception e) {
      callback.onError(context.getString(R.string.error_request_failed));
    }
  }
  
  /**
   * Returns once the call is queued; the password and OTP travel inside the encrypted input JSON.
   */
  public static void login(Context context, String password, String otp, int hospitalId, final LoginCallback callback) throws JSONException {
    JSONObject curObj = new JSONObject();
    curObj.put("Type", "loginm");
    curObj.put("Password", password);
    curObj.put("OTPCode", otp);
    curObj.put("HospitalId", hospitalId);
    
    RequestBody requestBody = new RequestBody();
    requestBody.setModule(6);
    requestBody.setAction(1);
    requestBody.setDevice(1);
    try {
      String encryptRequest = AesCipher.encrypt(curObj.toString()).trim();
      requestBody.setInputJson(encryptRequest);
    } catch (Exception e) {
    }
    
    BaseRequest baseRequest = new BaseRequest();
    baseRequest.setRequestBody(requestBody);
    
    Retrofit retrofit = ApiClient.buildRetrofit();
    PatientApi patientApi = retrofit.create(PatientApi.class);
    Call<ServiceResponse> call = patientApi.loginUser(baseRequest);
    call.enqueue(new Callback<ServiceResponse>() {
      @Override
      public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Starts null, so a missing body or a decrypt or parse failure is reported as no response.
        LoginPojo loginPojo = null;
        try {
          String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
          Gson gson = new Gson();
          loginPojo = gson.fromJson(decryptedData, LoginPojo.class);
        } catch (Exception ignored) {
        }
        if (loginPojo != null) {
          // As with documents, no client id or token check is made on the login reply.
          if (loginPojo.getIsSuccessful()) {
            // The parsed response is saved before the callback runs, so code reached from
            // onSuccess can already read LoginResponse.
            PreferenceUtils.putString("LoginResponse", new Gson().toJson(loginPojo));
            callback.onSuccess(loginPojo);
          } else {
            callback.onError(loginPojo.getFriendlyMessage());
          }
        } else {
          String noResponse = context.getString(R.string.error_response);
          callback.onError(noResponse);
        }
      }
      
      @Override
      public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // A transport failure, as opposed to an unreadable reply, gives error_request_failed.
        String failedRequest = context.getString(R.string.error_request_failed);
        callback.onError(failedRequest);
      }
    });
  }
  
  /**
   * onError receives the server's friendly message or a string resource; onSuccess receives the
   * parsed login response, already stored in preferences.
   */
  public interface LoginCallback {
    void onError(String error);
    
    void onSuccess(LoginPojo loginPojo);
  }
  
  /**
   * Besides the friendly message and string resources, onError may also receive an exception's
   * toString text from fetchDocumentsByFacility.
   */
  public interface DocumentsCallback {
    void onError(String error);
    
    void onSuccess(DocumentsPojo documentsPojo);
  }
}
