/*
 * Asks the server to send a sign-up OTP. registerUserOtp builds a payload with Type
 * registeruserotp and OtpFlag lo, encrypts it into a RequestBody, wraps it as a BaseRequest and
 * enqueues it. SignUpOtpCallback handles the reply.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpBackendCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class RegisterUserOtpRequest
{
    public static void registerUserOtp(Context context, SignUpBackendCallback listener) throws JSONException
    {
        final JSONObject json = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "registeruserotp", "OtpFlag", "lo");

        final RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try
        {
            final String mEncryptedData = AesCipher.encrypt(json.toString()).trim();
            requestBody.setInputJson(mEncryptedData);
        }
        catch (Exception exception)
        {
            // the request is sent without input json if encryption fails
        }

        BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        final PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);

        final Call<ServiceResponse> call = service.registerUserOtp(baseRequest);

        // SignUpOtpCallback receives the SignUpBackendCallback and uses its fragment to show the
        // result.
        call.enqueue(new SignUpOtpCallback(listener, context));
    }

    /**
     * Declares no methods. SignUpOtpCallback uses it as its field type and casts the value back to
     * SignUpBackendCallback before each use.
     */
    public interface RegisterUserOtpListener
    {

    }
}
