/*
 * Sends two encrypted profile requests that share one pattern. Each builds JSON, encrypts it into
 * a RequestBody, wraps it in a BaseRequest, posts it through executeCall4, and decodes the reply
 * in an anonymous callback. setWhatsAppNotification toggles the WhatsApp notification setting and
 * reports through WhatsAppListener, whose onError carries no message. fetchProfileData reads the
 * profile using facility and special-employee values held in preferences, and reports through
 * ProfileListener. Both replies must pass the api code, fcm_token and ClientToken check. Otherwise
 * the loader is dismissed and invalid-session handling takes over without a listener call.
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
import com.lorvivio.qrgmitr.models.patient.response.GetProfileDataPojo;
import com.lorvivio.qrgmitr.models.patient.response.WhatsAppModel;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PatientProfileApi {
    /**
     * context is used only for invalid-session handling; each error path calls the message-less
     * onError.
     */
    public static void setWhatsAppNotification(Context context, boolean isEnabled , WhatsAppListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "enabledisablewhatsappnotification");
        jsonObject.put("IsWhatsAppNotifiactionEnable", isEnabled);

        RequestBody requestBody = new RequestBody();
        // Uses InlineHelpers.setModuleActionAndDevice, which takes one more argument than the
        // RequestBodyHelpers call in fetchProfileData. Both requests still post through
        // executeCall4.
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 2, 1);
        try {
            String aesJsonString = AesCipher.encrypt(jsonObject.toString());
            requestBody.setInputJson(aesJsonString.trim());
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setObject(requestBody);
        Call<ServiceResponse> serviceResponseCall = ApiClient.buildRetrofit()
                .create(PatientApi.class)
                .executeCall4(baseRequest);
        serviceResponseCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts as an empty model. A decrypt or parse exception clears it so the listener
                // hears of the error.
                WhatsAppModel whatsAppModel = new WhatsAppModel();

                try {
                    String decryptRes = AesCipher.decrypt(response.body().getData()).trim();
                    // Gson gives null for empty text, which reaches the null branch below.
                    whatsAppModel = new Gson().fromJson(decryptRes, WhatsAppModel.class);
                } catch (Exception e) {
                    whatsAppModel = null;
                }

                if (whatsAppModel != null) {
                    // The same session rule as the other replies applies: api code 1 plus matching
                    // client id and token, or the session is treated as invalid.
                    if (whatsAppModel.getApiCode() == 1 && whatsAppModel.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && whatsAppModel.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        // WhatsAppModel exposes its success flag as getSuccessful, not
                        // getIsSuccessful.
                        if (whatsAppModel.getSuccessful()) {
                            listener.onSuccess(whatsAppModel);
                        } else {
                            if (whatsAppModel.getFriendlyMessage().length() > 0) {
                                listener.onError();
                            } else {
                                listener.onError();
                            }
                        }
                    } else {
                        // The listener is skipped on this path, so the loader is closed here
                        // first.
                        AppUtils.dismissLoader();
                        AppUtils.handleInvalidSession(context);
                    }
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Transport failures and error replies reach the same onError.
                listener.onError();
            }
        });
    }

    public static void fetchProfileData(Context context, final ProfileListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getprofiledata");
        // Both values are read from preferences when the request is built, not when the reply
        // arrives.
        jsonObject.put("FacilityId", PreferenceUtils.getInt(0, "facility_id"));
        jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

        RequestBody requestBody = new RequestBody();
        // Uses the same helper and the same executeCall4 endpoint as setWhatsAppNotification. Only
        // the JSON contents differ.
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(13, requestBody, 1);

        try {
            String aesJsonString = AesCipher.encrypt(jsonObject.toString());
            requestBody.setInputJson(aesJsonString.trim());
        } catch (Exception e) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setObject(requestBody);
        Call<ServiceResponse> serviceResponseCall = ApiClient.buildRetrofit()
                .create(PatientApi.class)
                .executeCall4(baseRequest);
        serviceResponseCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts as an empty object. Decrypt or parse exceptions clear it to null, and
                // Gson yields null for empty text, so both cases reach error_response.
                GetProfileDataPojo profileDataPojo = new GetProfileDataPojo();

                try {
                    String decryptRes = AesCipher.decrypt(response.body().getData()).trim();
                    profileDataPojo = new Gson().fromJson(decryptRes, GetProfileDataPojo.class);
                } catch (Exception e) {
                    profileDataPojo = null;
                }
                if (profileDataPojo != null) {
                    // Api code must be 1, and the client id and token must match the stored
                    // fcm_token and ClientToken.
                    if (profileDataPojo.getApiCode() == 1 && profileDataPojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && profileDataPojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                        if (profileDataPojo.getIsSuccessful()) {
                            listener.onSuccess(profileDataPojo);
                        } else {
                            if (profileDataPojo.getFriendlyMessage().length() > 0) {
                                listener.onError(profileDataPojo.getFriendlyMessage());
                            } else {
                                listener.onError(context.getString(R.string.error_response));
                            }
                        }
                    } else {
                        // No listener call is made on this path, so the loader is closed here.
                        AppUtils.dismissLoader();
                        AppUtils.handleInvalidSession(context);
                    }
                } else {
                    listener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Call failures use error_request_failed, which differs from error_response for
                // unreadable replies.
                listener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    /**
     * onError receives a message ready to show: the server's friendly text or a string resource.
     */
    public interface ProfileListener {
        void onSuccess(GetProfileDataPojo dataPojo);

        void onError(String message);
    }

    /**
     * onError has no message, so callers learn only that the change was not confirmed.
     */
    public interface WhatsAppListener {
        void onSuccess(WhatsAppModel dataPojo);

        void onError();
    }
}
