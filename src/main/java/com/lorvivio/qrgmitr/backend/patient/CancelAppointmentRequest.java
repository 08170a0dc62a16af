/*
 * Sends an encrypted cancel-appointment request and reports the outcome through
 * CancelAppointmentCallback. cancelAppointment builds a JSON payload, encrypts it into a
 * RequestBody, wraps it as a BaseRequest and enqueues it on PatientApi. The anonymous Retrofit
 * callback then decrypts the reply and parses it into a CancelAppointmentPojo. A reply counts only
 * when ApiCode is 1 and its ClientId and ClientToken equal the stored fcm_token and ClientToken
 * preferences. Any other parsed reply goes to session handling instead of the callback.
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
import com.lorvivio.qrgmitr.models.patient.response.CancelAppointmentPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CancelAppointmentRequest
{
    public static void cancelAppointment(final Context context,
                                         final String appointmentId,
                                         final String cancelReason,
                                         final String invoiceId,
                                         final String type,
                                         final CancelAppointmentCallback callback) throws JSONException
    {
        final JSONObject json = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "cancelappointment", "AppointmentId", appointmentId);
        // The type argument is sent as ReasonId, next to the free-text Remark and the InvoiceId.
        json.put("Remark", cancelReason);
        json.put("InvoiceId", invoiceId);
        json.put("ReasonId", type);

        final RequestBody requestBody = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try
        {
            // The whole payload travels only as this encrypted string in InputJson. trim drops
            // surrounding whitespace from the cipher output.
            final String mEncryptedData = AesCipher.encrypt(json.toString()).trim();
            requestBody.setInputJson(mEncryptedData);
        }
        catch (Exception exception)
        {
            // the request is sent without input json if encryption fails
        }

        BaseRequest baseRequest = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(requestBody);

        final PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);

        final Call<ServiceResponse> call = service.cancelAppointment(baseRequest);

        // enqueue runs the call asynchronously, so cancelAppointment returns before either
        // Retrofit method fires.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                CancelAppointmentPojo data = new CancelAppointmentPojo();

                // A null body or a failed decrypt or parse throws inside this block and leaves data
                // null.
                try {
                    // decrypt data that comes in response
                    final String decryptedJson = AesCipher.decrypt(response.body().getData()).trim();


                    data = new Gson().fromJson(decryptedJson, CancelAppointmentPojo.class);
                } catch (Exception e) {
                    // an unreadable response is reported through the error callback
                    data = null;
                }

                if (data != null)
                {
                    // fcm_token defaults to NA and ClientToken to an empty string, so the reply
                    // must match the values saved on the device. If any of the three checks fails,
                    // the else branch runs and IsSuccessful is never read.
                    if (data.getApiCode() == 1 && data.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && data.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (data.getIsSuccessful()) {
                            callback.onSuccess();
                        } else {
                            // A non-empty FriendlyMessage from the server is passed through as is.
                            // An empty one falls back to the generic response error text.
                            if (data.getFriendlyMessage().length() > 0)
                                callback.onError(data.getFriendlyMessage());
                            else
                                callback.onError(context.getString(R.string.error_response));
                        }
                    }
                    else
                    {
                        // Neither callback method runs on this path. The caller sees only the
                        // progress dismissal and the session handling.
                        AppUtils.dismissProgress();
                        AppUtils.handleInvalidSession(context);
                    }
                }
                else
                {
                    callback.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(final Call<ServiceResponse> call, final Throwable t)
            {
                // Reached when no usable reply arrives. It gets the request-failed text, not the
                // response error text used for unreadable replies.
                callback.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    /**
     * Each reply leads to one call of onSuccess or onError. The invalid-session path is the
     * exception and calls neither.
     */
    public interface CancelAppointmentCallback
    {
        void onSuccess();

        void onError(String errorMessage);
    }
}
