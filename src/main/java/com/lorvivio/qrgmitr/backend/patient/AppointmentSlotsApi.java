/*
 * Requests a doctor's open appointment slots for one month at one facility. getAppointmentSlots
 * encrypts the request JSON with AesCipher before sending it, and AppointmentSlotsCallback
 * decrypts the reply, checks the session and passes the result to SlotsRequestListener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.CalendarDataModel;
import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class AppointmentSlotsApi {
  
  /**
   * Returns once the call is queued. Year and month go into the request unchanged, with no range
   * check here.
   */
  public static void getAppointmentSlots(Context context, String doctorID, int facilityId, int year, int month,
      final SlotsRequestListener listener) throws JSONException {
    JSONObject request = new JSONObject();
    request.put("Type", "getdoctoravailableslotsbymonth");
    request.put("DoctorID", doctorID);
    request.put("FacilityId", facilityId);
    // The appointment type is the one selected on the booking screen; callers cannot choose it.
    request.put("AppointmentTypeID", AppConstants.selectedAppointmentType);
    request.put("Year", year);
    request.put("Month", month);
    
    RequestBody requestBody = new RequestBody();
    requestBody.setModule(13);
    requestBody.setAction(1);
    requestBody.setDevice(1);
    try {
      // The trimmed ciphertext, not the plain JSON, becomes the input JSON; the callback decrypts
      // the reply with the same AesCipher.
      String encryptRequest = AesCipher.encrypt(request.toString()).trim();
      requestBody.setInputJson(encryptRequest);
    } catch (Exception e) {
    }
    
    BaseRequest baseRequest = new BaseRequest();
    baseRequest.setRequestBody(requestBody);
    
    Retrofit retrofit = ApiClient.buildRetrofit();
    PatientApi patientApi = retrofit.create(PatientApi.class);
    Call<ServiceResponse> call = patientApi.getDoctorAvailableSlots(baseRequest);
    // Context and listener travel inside the callback object, which does all error reporting
    // itself.
    call.enqueue(new AppointmentSlotsCallback(listener, context));
  }
  
  /**
   * Called only for a successful reply that matches the session; failures are shown as toasts by
   * AppointmentSlotsCallback and never reach this listener.
   */
  public interface SlotsRequestListener {
    void onSlotsLoaded(CalendarDataModel calendarDataModel);
  }
}
