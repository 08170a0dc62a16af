/*
 * Loads the report types of one facility. getReportTypes posts an encrypted
 * "getreporttypefacility" request. Its inline callback parses the decrypted reply into
 * SelectReportsTypeDataModel and saves that result as JSON under the "HospitalList" preference. It
 * then reports success with the model, or makes a bare error call, to a ReportTypesListener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.SelectReportsTypeDataModel;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportTypesApi {


    public static void getReportTypes(String hospitalId, Context context, final ReportTypesListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getreporttypefacility");
        // HospitalId is sent as the string it arrives as, not converted to a number.
        jsonObject.put("HospitalId", hospitalId);
        RequestBody body = new RequestBody();
        body.setModule(13);
        body.setAction(1);
        try {
            String encryptedJsonString = AesCipher.encrypt(jsonObject.toString()).trim();
            body.setInputJson(encryptedJsonString);
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRequestBody(body);
        ApiClient.buildRetrofit().create(PatientApi.class).fetchReportTypes(baseRequest).enqueue(new Callback<ServiceResponse>() {

            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // A decrypt or parse error leaves this empty model, which is then judged by its
                // own success flag; only Gson's null for empty input takes the else branch.
                SelectReportsTypeDataModel selectReportsTypeDataModel = new SelectReportsTypeDataModel();
                try {
                    String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
                    selectReportsTypeDataModel = new Gson().fromJson(decryptedData, SelectReportsTypeDataModel.class);
                } catch (Exception e) {
                }
                // This write happens on every reply before any check, so a failed reply also
                // overwrites the preference, and Gson stores a null result as the text "null".
                PreferenceUtils.setString("HospitalList", new Gson().toJson(selectReportsTypeDataModel));
                if (selectReportsTypeDataModel != null) {
                    // Boolean.TRUE.equals treats anything but true, including a null flag, as
                    // failure.
                    if (Boolean.TRUE.equals(selectReportsTypeDataModel.getIsSuccessful())) {
                        listener.onSuccess(selectReportsTypeDataModel);
                    } else {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(selectReportsTypeDataModel.getFriendlyMessage())) {
                            String error = selectReportsTypeDataModel.getFriendlyMessage();
                            // onError takes no argument, so the message texts picked in these
                            // branches never reach the listener and every failure looks alike to
                            // the caller.
                            listener.onError();

                        } else {
                            String error = context.getString(R.string.error_response);
                            listener.onError();

                        }
                    }
                } else
                {
                    String error = context.getString(R.string.error_response);
                    listener.onError();

                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                String error = context.getString(R.string.error_request_failed);
                // A network failure also ends in the same argument-less onError.
                listener.onError();

            }
        });
    }

    public interface ReportTypesListener {

        public void onSuccess(SelectReportsTypeDataModel response);

        public void onError();
    }
}
