/*
 * Marks a patient id as the primary one. It sends "setprimarypatientid" with the UHID, encrypted
 * with AesCipher, on executeCall40, and handles the reply in an anonymous callback. That callback
 * decrypts and parses into UpdatePrimaryUhidPojo and requires api code 1 plus a client id and
 * token matching the stored preferences. It then calls onSuccess with no data or onError with a
 * message. A credential mismatch hides progress and calls handleInvalidSession, so in that case
 * the caller gets neither listener method.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.UpdatePrimaryUhidPojo;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PrimaryUhidApi {

    /**
     * onSuccess carries nothing, since the reply's content is not passed on; onError carries a
     * display message.
     */
    public interface PrimaryUhidListener {
        void onSuccess();

        public void onError(String response);
    }

    /**
     * JSONException can only come from building the JSON. The request runs asynchronously and the
     * listener is called later.
     */
    public static void setPrimaryUhid(Context context, String id, PrimaryUhidListener listener) throws org.json.JSONException {

        org.json.JSONObject obj = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "setprimarypatientid", "UHID", id);

        RequestBody body = new RequestBody();
        // The same helper and arguments are used as in BadgeCountApi's request.
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, body, 2, 1);

        // On failure the request is still sent, without input JSON.
        try {
            String encryptReq = AesCipher.encrypt(obj.toString()).trim();
            body.setInputJson(encryptReq);
        } catch (Exception ex) {
            // the request is sent without input when encryption fails
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient.buildRetrofit().create(PatientApi.class).
                executeCall40(request).enqueue(new Callback<ServiceResponse>() {
            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts as null, so a missing body or a failed decrypt or parse reports an
                // error response below.
                UpdatePrimaryUhidPojo rsp = null;
                try {
                    String respBody = response.body().getData();
                    Gson gson = new Gson();
                    String decryptedResponse = AesCipher.decrypt(respBody).trim();
                    rsp = gson.fromJson(decryptedResponse, UpdatePrimaryUhidPojo.class);
                } catch (Exception ex) {
                    // keeps rsp null
                }
                // rsp is null when the reply is missing or unreadable, or when Gson maps the
                // decrypted text to null, as with an empty string.
                if (rsp != null) {
                    // For example, a reply with api code 2 and matching tokens still goes to the
                    // invalid-session branch, not to onError.
                    if (rsp.getApiCode() == 1 && rsp.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && rsp.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (rsp.getIsSuccessful()) {
                            listener.onSuccess();
                        } else {
                            // A non-empty friendly message is shown as is; otherwise the generic
                            // error_response text is used.
                            if (rsp.getFriendlyMessage().length() > 0) {
                                listener.onError(rsp.getFriendlyMessage());
                            } else {
                                listener.onError(context.getString(R.string.error_response));
                            }
                        }
                    } else {
                        AppUtils.hideProgress();
                        AppUtils.handleInvalidSession(context);
                    }
                } else {
                    listener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Transport failures use error_request_failed, which keeps them apart from
                // unreadable replies reported as error_response.
                listener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }
}
