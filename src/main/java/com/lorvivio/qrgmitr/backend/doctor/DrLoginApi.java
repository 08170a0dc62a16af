/*
 * Builds an encrypted loginm request and enqueues it, leaving the reply to DrLoginCallback, which
 * reports back through the LoginCallback passed in.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.doctor.fragments.LoginCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class DrLoginApi {

    /**
     * userName is sent under the Password key with an empty OTPCode, and hospitalID is sent as
     * HospitalId. context is only handed on to DrLoginCallback for its error strings.
     */
    public static void login(Context context, String userName, int hospitalID, LoginCallback listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "loginm");
        jsonObject.put("Password", userName);
        jsonObject.put("OTPCode", "");
        jsonObject.put("HospitalId", hospitalID);
        RequestBody requestBody = new RequestBody();
        // fills the fixed request fields of the body
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(6, requestBody, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setBody(requestBody);
        ApiClient.buildRetrofit().create(PatientApi.class).executeLoginRequest(baseRequest).enqueue(new DrLoginCallback(listener, context));
    }

    /**
     * Declares no methods. DrLoginCallback stores the listener as this type and casts it back to
     * LoginCallback before each use.
     */
    public interface LoginListener {
    }
}
