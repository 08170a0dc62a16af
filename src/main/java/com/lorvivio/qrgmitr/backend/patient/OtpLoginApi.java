/*
 * Drives the two steps of mobile-number OTP login against the same validateOtpLogin endpoint. Both
 * methods build the same JSON shape, with type validateandmatchotplogin and ActionFlag sp. They
 * differ only in OtpFlag and in whether the OTP fields are filled. The JSON is encrypted into a
 * RequestBody, wrapped in a BaseRequest and enqueued, and the reply goes to a separate callback
 * class for each step. Neither method waits for the reply.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginSuccessCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;

public final class OtpLoginApi {

    public interface OtpSendListener {
        void onSuccess(GetOtpPojo getOtpPojo);

        void onError(String message);
    }

    public interface OtpVerifyListener {
        void onLoginResponse(LoginPojo loginPojo);

        void showToast(String message);
    }

    /**
     * Request OTP to login via mobile number.
     */
    public static void sendLoginOtp(Context context, String mobileNumber,
                                     OtpSendListener callback) throws org.json.JSONException {
        // Every put call is wrapped, so a failure here is only printed and the request goes out
        // with whatever keys were added before it; the declared JSONException never comes from
        // these puts.
        org.json.JSONObject inputJson = new org.json.JSONObject();
        try {
            inputJson.put("Type", "validateandmatchotplogin");
            inputJson.put("ActionFlag", "sp");
            inputJson.put("OtpFlag", "c");
            // Sending an OTP leaves the code, the OTP, the email and the full name blank; only the
            // mobile number is filled.
            inputJson.put("OTPCode", "");
            inputJson.put("OTP", "");
            inputJson.put("Email", "");
            inputJson.put("FullName", "");
            inputJson.put("OTPRequired", true);
            inputJson.put("MobileNumber", mobileNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(5, body, 1, 1);
        try {
            // If encryption throws, the request is still sent without input.
            body.setInputJson(AesCipher.encrypt(inputJson.toString()).trim());
        } catch (Exception e) {
            // the input stays unset when encryption fails
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        PatientApi api = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> requestCall = api.validateOtpLogin(request);
        // The reply is handled by LoginFragmentOtpCallback, which receives the caller's
        // OtpSendListener and the context.
        requestCall.enqueue(new LoginFragmentOtpCallback(callback, context));
    }

    /**
     * Verify OTP for mobile login.
     */
    public static void verifyLoginOtp(Context context, String otp, String mobileNumber,
                                       String otpCode, LoginSuccessCallback callback) throws org.json.JSONException {
        org.json.JSONObject inputJson = new org.json.JSONObject();
        try {
            inputJson.put("Type", "validateandmatchotplogin");
            inputJson.put("ActionFlag", "sp");
            // Flag m here and c when sending; the payload also carries the caller's OTP code and
            // the OTP itself.
            inputJson.put("OtpFlag", "m");
            inputJson.put("OTPCode", otpCode);
            // The OTP is encrypted on its own here and then encrypted again inside the whole input
            // below. If this inner encryption throws, the catch skips the remaining puts, so
            // Email, FullName, OTPRequired and MobileNumber are missing from the request.
            inputJson.put("OTP", AesCipher.encrypt(otp).trim());
            inputJson.put("Email", "");
            inputJson.put("FullName", "");
            inputJson.put("OTPRequired", true);
            inputJson.put("MobileNumber", mobileNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(5, body, 1, 1);
        try {
            body.setInputJson(AesCipher.encrypt(inputJson.toString()).trim());
        } catch (Exception e) {
            // the input stays unset when encryption fails
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        PatientApi api = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> requestCall = api.validateOtpLogin(request);
        // The verify reply goes to LoginCallback with the caller's LoginSuccessCallback, not to
        // the OTP-send handler.
        requestCall.enqueue(new LoginCallback(callback, context));
    }
}
