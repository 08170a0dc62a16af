/*
 * Groups four patient-side server calls that share one pattern: build a JSON payload, encrypt it
 * with AesCipher into a RequestBody, wrap it as a BaseRequest and enqueue it on a PatientApi built
 * by ApiClient. Each reply arrives asynchronously, its data field is decrypted and parsed with
 * Gson, and the outcome goes to a listener interface declared here. fetchDashboard and
 * fetchPaymentGateway also require the reply to echo the stored fcm_token and ClientToken, while
 * insertEventClick and updateWhatsAppPopup check only the api code. A failed check logs the user
 * out rather than calling the listener.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.models.patient.response.DashboardPojo;
import com.lorvivio.qrgmitr.models.patient.response.PayUCredentialsModel;
import com.lorvivio.qrgmitr.models.patient.response.WhatsAppModel;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PatientDashboardRequests {

    /**
     * Only this listener receives an error text; the other three signal failure with no message.
     */
    public interface DashboardListener {
        void onSuccess(DashboardPojo response);

        void onError(String message);
    }

    /**
     * onError takes no argument, so callers cannot tell a refused reply from a network failure.
     */
    public interface PayUListener {
        void onSuccess(PayUCredentialsModel response);

        void onError();

    }

    public interface WhatsAppPopupListener {
        void onSuccess(WhatsAppModel mWhatsAppModel);

        void onError();

    }

    /**
     * onSuccess carries no data; the reply is inspected only for its api code and success flag.
     */
    public interface InsertEventListener {
        void onSuccess();

        void onError();

    }

    /**
     * Requests the dashboard data and returns nothing. The parsed result or an error text reaches
     * the listener only after the enqueued call's callback fires.
     */
    public static void fetchDashboard(
            final Context context,
            final DashboardListener listener
    ) throws JSONException {

        final JSONObject jsonObject = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "getdashboarddata");
        // Both values come from preferences with 0 as the default, so a missing facility or
        // special-employee flag is sent as 0 rather than omitted.
        jsonObject.put("FacilityId", PreferenceUtils.getInt(0, "facility_id"));
        jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(15, body, 1);
        try {
            body.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        // buildRetrofit and create are invoked for each call, as in every request in this class.
        ApiClient
                .buildRetrofit()
                .create(PatientApi.class)
                .fetchDetails(request)
                .enqueue(new Callback<ServiceResponse>() {
                    @Override
                    public void onResponse(
                            Call<ServiceResponse> call,
                            Response<ServiceResponse> response
                    ) {
                        // Starts as an empty object; an exception in decryption or parsing sets it
                        // to null. A blank payload makes Gson return null as well, and the null
                        // check below catches both.
                        DashboardPojo result = new DashboardPojo();
                        try {
                            String decryptValue = AesCipher.decrypt(response.body().getData()).trim();
                            Gson gson = new Gson();
                            result = gson.fromJson(decryptValue, DashboardPojo.class);
                        } catch (Exception e) {
                            result = null;
                        }
                        if (result != null) {
                            // Session check: api code 1, plus a client id and token equal to the
                            // stored fcm_token (default NA) and ClientToken (default empty)
                            // preferences. Failing it logs out and dismisses the progress dialog
                            // instead of calling the listener.
                            if (result.getApiCode() == 1 && result.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && result.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                                if (result.getIsSuccessful())
                                    listener.onSuccess(result);
                                else {
                                    // A refused reply passes on the server's friendly message,
                                    // falling back to error_response when that message is empty.
                                    if (result.getFriendlyMessage().length() > 0) {
                                        String errorMsg = result.getFriendlyMessage();
                                        listener.onError(errorMsg);
                                    } else {
                                        String errorString = context.getString(R.string.error_response);
                                        listener.onError(errorString);
                                    }
                                }
                            } else {
                                // Logout runs before the progress dialog is dismissed here, the
                                // reverse of the order in DischargeTrackerCallback and
                                // SaveFeedbackRequest.
                                AppUtils.logout(context);
                                AppUtils.dismissProgressDialog();
                            }

                        } else {
                            String errorString = context.getString(R.string.error_response);
                            listener.onError(errorString);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse> call, Throwable t) {
                        // Transport failures use error_request_failed, distinct from the
                        // error_response used for bad or refused replies.
                        String errorString = context.getString(R.string.error_request_failed);
                        listener.onError(errorString);
                    }
                });

    }

    /**
     * Fetches payment gateway details through the same fetchDetails endpoint as the dashboard,
     * with a different Type value and module number. The patientGUID argument is sent under the
     * HospitalId key.
     */
    public static void fetchPaymentGateway(
            final Context context,
            String patientGUID,
            final PayUListener listener
    ) throws JSONException {

        final JSONObject jsonObject = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getpaymentgetwaydetails", "HospitalId", patientGUID);

        RequestBody body = new RequestBody();
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(17, body, 1);
        try {
            body.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient
                .buildRetrofit()
                .create(PatientApi.class)
                .fetchDetails(request)
                .enqueue(new Callback<ServiceResponse>() {
                    @Override
                    public void onResponse(
                            Call<ServiceResponse> call,
                            Response<ServiceResponse> response
                    ) {
                        // The catch below leaves this as the freshly built model instead of null.
                        // A failed decrypt or parse therefore reaches the api-code gate with
                        // whatever that empty model holds.
                        PayUCredentialsModel result = new PayUCredentialsModel();
                        try {
                            String decryptValue = AesCipher.decrypt(response.body().getData()).trim();
                            Gson gson = new Gson();
                            result = gson.fromJson(decryptValue, PayUCredentialsModel.class);
                        } catch (Exception e) {

                        }
                        // Here the gate is a non-null result with a present api code. A null
                        // result or a reply without an api code goes straight to onError.
                        if (result != null && result.getApiCode() != null) {
                            // Same session check as the dashboard; failing it logs out and
                            // dismisses the progress dialog without notifying the listener.
                            if (result.getApiCode() == 1 && result.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && result.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                                // A reply that passes the check reaches onSuccess only when
                                // getSuccessful is true. Otherwise it ends in the argument-less
                                // onError, whether or not a friendly message is present.
                                if (result.getSuccessful())
                                    listener.onSuccess(result);
                                else {
                                    if (result.getFriendlyMessage().length() > 0) {
                                        String errorMsg = result.getFriendlyMessage();
                                        listener.onError();
                                    } else {
                                        String errorString = context.getString(R.string.error_response);
                                        listener.onError();
                                    }
                                }
                            } else {
                                AppUtils.logout(context);
                                AppUtils.dismissProgressDialog();
                            }
                        } else {
                            String errorString = context.getString(R.string.error_response);
                            listener.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse> call, Throwable t) {
                        // Transport failures reach the same argument-less onError as refused
                        // replies.
                        String errorString = context.getString(R.string.error_request_failed);
                        listener.onError();
                    }
                });

    }

    /**
     * Records an event click for a health check-up at the given facility and posts it to
     * updateActivity, parsing the reply as WhatsAppModel. Unlike fetchDashboard, the facility id
     * is a parameter rather than read from preferences.
     */
    public static void insertEventClick(
            final Context context,
            final int eventId,
            final int healthCheckUpsId,
            final int facilityId,
            final InsertEventListener listener
    ) throws JSONException {
        final JSONObject jsonObject = androidx.constraintlayout.core.JsonBadgeHelpers.jsonOfTwoValueBeforeKey("Type", "inserteventclickactivites", eventId, "EventId");
        // HealthCheckUpsId and FacilityId come straight from the arguments, so the caller decides
        // which facility is recorded.
        jsonObject.put("HealthCheckUpsId", healthCheckUpsId);
        jsonObject.put("FacilityId", facilityId);

        RequestBody body = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, body, 2, 1);
        try {
            body.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient
                .buildRetrofit()
                .create(PatientApi.class)
                .updateActivity(request)
                .enqueue(new Callback<ServiceResponse>() {
                    @Override
                    public void onResponse(
                            Call<ServiceResponse> call,
                            Response<ServiceResponse> response
                    ) {
                        // Logs the facility id captured from the enclosing call each time a reply
                        // arrives.
                        Log.d("facilityId", String.valueOf(facilityId));
                        // Starts as an empty model, and Gson's result replaces it. A null from a
                        // blank payload is routed to onError by the else below.
                        WhatsAppModel mWhatsAppModel = new WhatsAppModel();
                        // Parsing, the checks and the listener calls all sit inside one try. An
                        // exception anywhere, including one thrown from a listener callback, ends
                        // in listener.onError().
                        try {
                            String decryptValue = AesCipher.decrypt(response.body().getData()).trim();
                            Gson gson = new Gson();
                            mWhatsAppModel = gson.fromJson(decryptValue, WhatsAppModel.class);
                            if (mWhatsAppModel != null) {
                                // Only the api code is checked here, with no client id or token
                                // comparison. Any code other than 1 logs out and dismisses the
                                // progress dialog.
                                if (mWhatsAppModel.getApiCode() == 1) {
                                    if (mWhatsAppModel.getSuccessful())
                                        listener.onSuccess();
                                    else {
                                        if (mWhatsAppModel.getFriendlyMessage().length() > 0) {
                                            String errorMsg = mWhatsAppModel.getFriendlyMessage();
                                            listener.onError();
                                        } else {
                                            String errorString = context.getString(R.string.error_response);
                                            listener.onError();
                                        }
                                    }
                                } else {
                                    AppUtils.logout(context);
                                    AppUtils.dismissProgressDialog();
                                }
                            } else {
                                String errorString = context.getString(R.string.error_response);
                                listener.onError();
                            }

                        } catch (Exception e) {
                            listener.onError();
                        }

                    }

                    @Override
                    public void onFailure(Call<ServiceResponse> call, Throwable t) {
                        String errorString = context.getString(R.string.error_request_failed);
                        // Transport failure also ends in the argument-less onError.
                        listener.onError();
                    }
                });
    }

    /**
     * Sends an updatewhatsapppopup request carrying the stored special-employee flag (default 0),
     * using the same updateActivity endpoint and helper arguments as insertEventClick. The parsed
     * WhatsAppModel is handed to onSuccess so the caller can read the server's reply.
     */
    public static void updateWhatsAppPopup(
            final Context context,
            final WhatsAppPopupListener listener
    ) throws JSONException {
        final JSONObject jsonObject = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "updatewhatsapppopup");
        jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

        RequestBody body = new RequestBody();
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, body, 2, 1);
        try {
            body.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);

        ApiClient
                .buildRetrofit()
                .create(PatientApi.class)
                .updateActivity(request)
                .enqueue(new Callback<ServiceResponse>() {
                    @Override
                    public void onResponse(
                            Call<ServiceResponse> call,
                            Response<ServiceResponse> response
                    ) {
                        WhatsAppModel mWhatsAppModel = new WhatsAppModel();
                        // As in insertEventClick, one try covers parsing, the api-code check and
                        // the listener calls, so any exception becomes onError().
                        try {
                            String decryptValue = AesCipher.decrypt(response.body().getData()).trim();
                            Gson gson = new Gson();
                            mWhatsAppModel = gson.fromJson(decryptValue, WhatsAppModel.class);
                            if (mWhatsAppModel != null) {
                                // Api code 1 is the only session check; any other code logs out
                                // and dismisses the progress dialog.
                                if (mWhatsAppModel.getApiCode() == 1) {
                                    if (mWhatsAppModel.getSuccessful())
                                        listener.onSuccess(mWhatsAppModel);
                                    else {
                                        if (mWhatsAppModel.getFriendlyMessage().length() > 0) {
                                            String errorMsg = mWhatsAppModel.getFriendlyMessage();
                                            listener.onError();
                                        } else {
                                            String errorString = context.getString(R.string.error_response);
                                            listener.onError();
                                        }
                                    }
                                } else {
                                    AppUtils.logout(context);
                                    AppUtils.dismissProgressDialog();
                                }
                            } else {
                                String errorString = context.getString(R.string.error_response);
                                listener.onError();
                            }

                        } catch (Exception e) {
                            listener.onError();
                        }

                    }

                    @Override
                    public void onFailure(Call<ServiceResponse> call, Throwable t) {
                        String errorString = context.getString(R.string.error_request_failed);
                        listener.onError();
                    }
                });
    }
}
