/*
 * Requests the active pin codes for an area within a city. It sends Type getactivezipcodesbyarea
 * with AreaId and CityId, encrypted in a RequestBody, and hands the reply to ZipCodeCallback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationMessageCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class ZipCodesByAreaRequest
{
    public static void fetchZipCodesByArea(Context context, String areaID, String cityID, RegistrationMessageCallback listener) throws JSONException
    {
        final JSONObject json = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getactivezipcodesbyarea", "AreaId", areaID);
        json.put("CityId", cityID);

        final RequestBody requestBody = new RequestBody();
        // This request passes 12 where the other patient requests shown pass 13. The value is
        // forwarded as is.
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(12, requestBody, 1);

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

        final Call<ServiceResponse> call = service.getActiveZipCodesByArea(baseRequest);

        // The RegistrationMessageCallback is forwarded along with the context, so the result
        // reaches the screen through ZipCodeCallback rather than a return value.
        call.enqueue(new ZipCodeCallback(listener, context));
    }

    /**
     * Declares only onError.
     */
    public interface ZipCodesByAreaListener
    {
        void onError(String message);
    }
}
