/*
 * Fetches the doctors of one hospital. getDoctorsByHospital builds a "GetDoctorsByHospital" JSON,
 * encrypts it into a module 14, action 1 request body and posts it through fetchDoctors. The
 * inline callback decrypts the reply, parses it into DoctorsListPojo and reports it to a
 * DoctorsListener. Results go to onSuccess and server or parse errors go to onError as text. A
 * reply failing the client id and token check opens the session-expired dialog without calling the
 * listener.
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
import com.lorvivio.qrgmitr.models.patient.response.DoctorsListPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoctorsApi {

    /**
     * Exactly one of these methods is called per request, except when the session check fails,
     * where neither is.
     */
    public interface DoctorsListener {
        public void onSuccess(DoctorsListPojo response);

        public void onError(String error);
    }

    public static void getDoctorsByHospital(Context context, int hospitalId, boolean opd, final DoctorsListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "GetDoctorsByHospital");
        jsonObject.put("HospitalId", hospitalId);
        // ForOPD is sent as a JSON boolean taken straight from the opd argument.
        jsonObject.put("ForOPD", opd);
        RequestBody body = new RequestBody();
        body.setModule(14);
        body.setAction(1);
        try {
            // An encryption failure is swallowed, and the request is still posted without input
            // JSON.
            String encryptedJsonString = AesCipher.encrypt(jsonObject.toString()).trim();
            body.setInputJson(encryptedJsonString);
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);
        ApiClient.buildRetrofit().create(PatientApi.class).fetchDoctors(baseRequest).enqueue(new Callback<ServiceResponse>() {

            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Empty default. It is replaced by the parsed reply, or by null when Gson gets
                // empty input or decrypting or parsing throws.
                DoctorsListPojo doctorsListPojo = new DoctorsListPojo();
                try {
                    // A missing body throws inside the try and is caught, so it is reported as
                    // error_response rather than crashing.
                    String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
                    doctorsListPojo = new Gson().fromJson(decryptedData, DoctorsListPojo.class);
                } catch (Exception e) {
                    doctorsListPojo = null;
                }
                if (doctorsListPojo != null) {
                    // Accepts only apiCode 1 with a client id and token equal to the "fcm_token"
                    // and "ClientToken" preferences.
                    if (doctorsListPojo.getApiCode() == 1 && doctorsListPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && doctorsListPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (doctorsListPojo.getIsSuccessful()) {
                            listener.onSuccess(doctorsListPojo);
                        } else {
                            // The server's friendly message is preferred when non-empty, with the
                            // local error_response text as fallback.
                            if (doctorsListPojo.getFriendlyMessage().length() > 0) {
                                String error = doctorsListPojo.getFriendlyMessage();

                                listener.onError(error);
                            } else {
                                String error = context.getString(R.string.error_response);
                                listener.onError(error);

                            }
                        }
                    } else {
                        // The progress dialog is hidden before the session-expired dialog opens;
                        // the listener hears nothing on this path.
                        AppUtils.hideProgressDialog();
                        AppUtils.showSessionExpiredDialog(context);
                    }

                } else {
                    String error = context.getString(R.string.error_response);
                    listener.onError(error);

                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Transport failures use error_request_failed, which keeps them apart from bad
                // replies.
                String error = context.getString(R.string.error_request_failed);
                listener.onError(error);

            }
        });
    }
}
