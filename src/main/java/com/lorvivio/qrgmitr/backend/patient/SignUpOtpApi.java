/*
 * Builds the two sign-up OTP requests, both with Type "getandmatchotp", module 5, action 1 and
 * device 1. requestOtp sends only the mobile number with empty OTP fields and hands the reply to
 * SignUpGetOtpCallback. verifyOtp sends the otp argument, itself encrypted, along with its code
 * and number, and hands the reply to OtpResponseCallback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpPinOtpCallback;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpSendOtpCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpOtpApi {

    public static void verifyOtp(Context context, String otp, String mobileNumber, String otpCode, final SignUpSendOtpCallback listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", "getandmatchotp");
            // OtpFlag is "m" here and "c" in requestOtp; both bodies carry the same module, action
            // and device, so this flag and the OTP fields are what set the two JSONs apart.
            jsonObject.put("OtpFlag", "m");
            jsonObject.put("OTPCode", otpCode);
            // The OTP is encrypted on its own before being placed in the JSON, and the whole JSON
            // is encrypted again below, so it travels encrypted twice.
            String encryptString = AesCipher.encrypt(otp);
            String ID = encryptString.trim();
            jsonObject.put("OTP", ID);
            jsonObject.put("Email", "");
            jsonObject.put("FullName", "");
            jsonObject.put("OTPRequired", true);
            jsonObject.put("ActionFlag", "NP");
            jsonObject.put("MobileNumber", mobileNumber);
        } catch (Exception e) {
            // Any exception here, including a failure to encrypt the OTP, skips the puts after it,
            // and the request is still sent with those fields missing.
            e.printStackTrace();
        }
        RequestBody body = new RequestBody();
        body.setModule(5);
        body.setAction(1);
        body.setDevice(1);
        try {
            String encryptedJsonString = AesCipher.encrypt(jsonObject.toString()).trim();
            body.setInputJson(encryptedJsonString);
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);
        ApiClient.buildRetrofit().create(PatientApi.class).sendOtp(baseRequest).enqueue(new OtpResponseCallback(listener, context));
    }


    /**
     * Sends OtpFlag "c" with empty OTP and OTPCode. The reply is handled by SignUpGetOtpCallback, not
     * OtpResponseCallback.
     */
    public static void requestOtp(Context context,String phoneNumberText, final SignUpPinOtpCallback listener) throws JSONException {
        // With no try around these puts, a JSONException from them reaches the caller, as the
        // throws clause allows.
        JSONObject jsonObject = new JSONObject();

            jsonObject.put("Type", "getandmatchotp");
            jsonObject.put("OtpFlag", "c");
            jsonObject.put("OTPCode", "");
            jsonObject.put("OTP", "");
            jsonObject.put("Email", "");
            jsonObject.put("FullName", "");
            jsonObject.put("OTPRequired", true);
            jsonObject.put("ActionFlag", "NP");
            jsonObject.put("MobileNumber", phoneNumberText);
        RequestBody body = new RequestBody();
        body.setModule(5);
        body.setAction(1);
        body.setDevice(1);
        try {
            String encryptedJsonString = AesCipher.encrypt(jsonObject.toString()).trim();
            body.setInputJson(encryptedJsonString);
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);
        ApiClient.buildRetrofit().create(PatientApi.class).sendOtp(baseRequest).enqueue(new SignUpGetOtpCallback(listener, context));
    }

    /**
     * Implemented by SignUpSendOtpCallback, which OtpResponseCallback stores as this type and
     * calls with the parsed reply or an error text.
     */
    public interface OtpListener {
        public void onSuccess(GetOtpPojo response);

        public void onError(String error);
    }
}
