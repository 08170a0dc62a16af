/*
 * Builds the two encrypted OTP calls of the "getandmatchotp" request type: requestOtp asks for a
 * code and verifyOtp sends back the code the user typed. The int key picks the ActionFlag and any
 * extra identifying field. The two methods differ in OtpFlag, in which fields they send and in the
 * reply handler they enqueue. verifyOtp sends whatever the "otp_code" preference holds when it is
 * called.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class OtpApi {
  public interface OtpCallback {
    void onSuccess(GetOtpPojo response);

    void onError(String message);
  }

  public static void requestOtp(int key, Context context, OtpCallback listener,
      String mobileNumber, String uhid, String email, boolean otpRequired)
      throws JSONException {
    JSONObject object = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getandmatchotp");
    // Keys 100 to 105 each map to one ActionFlag. Key 103 also sends MobileNumber, and keys 104
    // and 105 send UHID. Any other key sends no ActionFlag at all.
    if (key == 100) {
      object.put("ActionFlag", "UP");
    } else if (key == 101) {
      object.put("ActionFlag", "NP");
    } else if (key == 102) {
      object.put("ActionFlag", "CG");
    } else if (key == 103) {
      object.put("ActionFlag", "RWU");
      object.put("MobileNumber", mobileNumber);
    } else if (key == 104) {
      object.put("ActionFlag", "MR");
      object.put("UHID", uhid);
    } else if (key == 105) {
      object.put("ActionFlag", "IC");
      object.put("UHID", uhid);
    }
    // Requests go out with OtpFlag "c" and blank OTPCode and OTP; FullName comes from the stored
    // "full_name" preference for every key.
    object.put("OtpFlag", "c");
    object.put("OTPCode", "");
    object.put("OTP", "");
    object.put("Email", email);
    object.put("FullName", PreferenceUtils.getString("full_name", ""));
    object.put("OTPRequired", otpRequired);
    RequestBody body = new RequestBody();
    androidx.core.os.InlineHelpers.setModuleActionAndDevice(5, body, 1, 1);
    try {
      body.setInputJson(AesCipher.encrypt(object.toString()).trim());
    } catch (Exception e) {
      // ignore
    }
    BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);
    PatientApi client = ApiClient.buildRetrofit().create(PatientApi.class);
    Call<ServiceResponse> call = client.getOtp(request);
    call.enqueue(new OtpRequestResponseHandler(listener, context));
  }

  public static void verifyOtp(int key, Context context, OtpCallback listener,
      String otp, String mobileNumber, String uhid, boolean otpRequired)
      throws JSONException {
    JSONObject object = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getandmatchotp");
    // Uses the same key mapping as requestOtp, except that FullName is blank for 100 and 101,
    // taken from preferences for 102 and absent otherwise; no Email is sent.
    if (key == 100) {
      object.put("ActionFlag", "UP");
      object.put("FullName", "");
    } else if (key == 101) {
      object.put("ActionFlag", "NP");
      object.put("FullName", "");
    } else if (key == 102) {
      object.put("ActionFlag", "CG");
      object.put("FullName", PreferenceUtils.getString("full_name", ""));
    } else if (key == 103) {
      object.put("ActionFlag", "RWU");
      object.put("MobileNumber", mobileNumber);
    } else if (key == 104) {
      object.put("ActionFlag", "MR");
      object.put("UHID", uhid);
    } else if (key == 105) {
      object.put("ActionFlag", "IC");
      object.put("UHID", uhid);
    }
    object.put("OtpFlag", "m");
    object.put("OTPCode", PreferenceUtils.getString("otp_code", ""));
    object.put("OTPRequired", otpRequired);
    try {
      // The typed OTP is encrypted on its own and then again as part of the whole input JSON; if
      // this first encryption throws, OTP is left out of the request.
      object.put("OTP", AesCipher.encrypt(otp).trim());
    } catch (Exception e) {
      // ignore
    }
    RequestBody body = new RequestBody();
    androidx.core.os.InlineHelpers.setModuleActionAndDevice(5, body, 1, 1);
    try {
      body.setInputJson(AesCipher.encrypt(object.toString()).trim());
    } catch (Exception e) {
      // ignore
    }
    BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);
    PatientApi client = ApiClient.buildRetrofit().create(PatientApi.class);
    Call<ServiceResponse> call = client.getOtp(request);
    call.enqueue(new GetOtpCallback(listener, context));
  }
}
