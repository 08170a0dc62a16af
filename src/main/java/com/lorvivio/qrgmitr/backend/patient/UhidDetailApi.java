/*
 * Fetches details for one UHID. It builds an encrypted getuhidinfo request with request id 13,
 * sends it through PatientApi, and handles the reply in an anonymous Retrofit callback. The reply
 * is decrypted and parsed into a UhidDetailPojo. One with api code 1 and a client id and token
 * matching the saved values goes to showDetails. A mismatch hides the progress dialog and runs the
 * invalid-session handler, and an unreadable reply or transport failure goes to showError. The
 * success flag and friendly message are not read, so any reply that passes the session check
 * reaches showDetails.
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
import com.lorvivio.qrgmitr.models.patient.response.UhidDetailPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UhidDetailApi {
    public interface UhidDetailListener {
        void showError(String message);

        void showDetails(UhidDetailPojo pojo);
    }

    /**
     * The context and listener are captured by the anonymous callback and used after this method
     * returns.
     */
    public static void requestUhidDetails(Context context, String uhid, UhidDetailListener listener) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        obj.put("Type", "getuhidinfo");
        // Only the UHID is sent besides the type.
        obj.put("UHID", uhid);

        RequestBody body = new RequestBody();
        body.setRequestId(13);
        body.setPlatform(1);
        // If encryption throws, the request is still sent with no input set.
        try {
            body.setInputJson(AesCipher.encrypt(obj.toString()).trim());
        } catch (Exception ex) {
            // input stays unset when encryption fails
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);

        PatientApi service = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = service.getUhidInfo(baseRequest);
        // The inline callback repeats the decrypt, parse and session-check steps of the separate
        // callback classes in this package.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts null so a decrypt or parse exception leaves no object, as does empty
                // text given to Gson.
                UhidDetailPojo pojo = null;
                try {
                    // A null body throws here and is caught, leading to showError.
                    String res = response.body().getData();
                    String decrypted = AesCipher.decrypt(res).trim();
                    pojo = new Gson().fromJson(decrypted, UhidDetailPojo.class);
                } catch (Exception ex) {
                    // leaves pojo null when the body can't be decrypted or parsed
                }

                if (pojo != null) {
                    // All three conditions must hold; otherwise the session is treated as invalid.
                    if (pojo.getApiCode() == 1 && pojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA"))
                            && pojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        // Called for any reply that passes the session check, whatever its success
                        // flag.
                        listener.showDetails(pojo);
                    } else {
                        // showError is not called here; the dialog is hidden directly before the
                        // session handler runs.
                        AppUtils.hideProgressDialog();
                        AppUtils.handleInvalidSession(context);
                    }
                } else {
                    // Unreadable or unparsable replies show error_response.
                    String errorResponse = context.getString(R.string.error_response);
                    listener.showError(errorResponse);
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Transport failures show error_request_failed, a different text from the bad-body
                // case.
                String errorResponse = context.getString(R.string.error_request_failed);
                listener.showError(errorResponse);
            }
        });
    }
}
