/*
 * Asks the backend for one hospital's call center number. A request type and the hospital id go
 * into a JSON object, which is encrypted with AesCipher, wrapped in a BaseRequest and sent
 * asynchronously through Retrofit. The encrypted reply is decrypted and parsed into a
 * MakeACallDataModel. The caller hears back through CallCenterCallback: it gets the model only
 * when the reply reports success, and every other path ends in the same onError call, which
 * carries no detail.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.MakeACallDataModel;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallCenterNumberApi {

    /**
     * For each request, exactly one of these methods runs, because each branch of onResponse and
     * onFailure makes a single call.
     */
    public interface CallCenterCallback {
        void onSuccess(MakeACallDataModel data);
        void onError();
    }

    /**
     * Fetch the hospital call center number.
     */
    public static void fetchCallCenterNumber(Context context, int hospitalId,
                                              CallCenterCallback callback) throws org.json.JSONException {
        // Building the JSON is the only step whose JSONException reaches the caller; the
        // encryption and decoding failures below are caught.
        org.json.JSONObject inputJson = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "getcallcenternumber", hospitalId, "HospitalId");

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(2, body, 1);
        try {
            // If encryption throws, the body is still sent with no input set, so the problem shows
            // up only in the server's reply.
            body.setInputJson(AesCipher.encrypt(inputJson.toString()).trim());
        } catch (Exception e) {
            // the input stays unset when encryption fails
        }

        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        // The service proxy is created anew on every call to this method.
        PatientApi api = ApiClient.buildRetrofit().create(PatientApi.class);
        Call<ServiceResponse> call = api.getCallCenterNumber(request);
        // enqueue returns at once, so the method finishes before any result exists; the outcome
        // arrives only through the callback below.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Pre-filled, so a null body, a decrypt failure or malformed JSON still leaves a
                // non-null model, and those cases reach the isSuccessful check rather than the
                // null branch.
                MakeACallDataModel data = new MakeACallDataModel();
                try {
                    String jsonResponse = AesCipher.decrypt(response.body().getData()).trim();
                    data = new Gson().fromJson(jsonResponse, MakeACallDataModel.class);
                } catch (Exception e) {
                    // keep the default instance when the response can't be decoded
                }
                // data is null only when Gson returns null, as it does for empty decrypted text.
                if (data != null) {
                    if (data.isSuccessful()) {
                        callback.onSuccess(data);
                    } else {
                        String message = data.getFriendlyMessage();
                        callback.onError();
                    }
                } else {
                    String message = context.getString(R.string.error_response);
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                String message = context.getString(R.string.error_request_failed);
                callback.onError();
            }
        });
    }
}
