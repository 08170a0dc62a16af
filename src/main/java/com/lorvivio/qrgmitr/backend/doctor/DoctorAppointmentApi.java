/*
 * Sends five doctor-side requests: appointment history, admission booking types, surgery master
 * details, and saving or fetching an admission advise. Each method builds a JSON payload, encrypts
 * it into a RequestBody, wraps it in a BaseRequest and enqueues it through ApiClient's Retrofit
 * PatientApi, so it returns before any reply arrives. Each reply handler decrypts the data and
 * parses it with Gson into its own pojo. It then calls the matching listener's onSuccess or
 * onError, or, when ApiCode is not 1, clears the session and redirects to login without calling
 * the listener. IS_SPECIAL_EMPLOYEE is read from PreferenceUtils, where DrLoginCallback writes it
 * at login.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient;
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrBookingTypePojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryTypePojo;
import com.lorvivio.qrgmitr.models.doctor.response.EditAdviseDataPojo;
import com.lorvivio.qrgmitr.models.doctor.response.ReferToPojo;
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoctorAppointmentApi {

    /**
     * selectedPatientName must not be null, because isEmpty is called on it. An empty string adds
     * neither a UHID nor a PatientName key. fromDate and toDate are passed through unchanged.
     */
    public static void getAppointmentTypesHistory(final Context context, final int doctorHospitalID, final int doctorID, String selectedPatientName, String fromDate, String toDate, final AppointmentHistoryListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getappointmenttypeshistory");
        // The hospital and doctor ids come from the caller here, not from the DoctorId stored in
        // preferences that the slot check reads.
        jsonObject.put("HospitalId", doctorHospitalID);
        jsonObject.put("DoctorId", doctorID);
        jsonObject.put("FromDate", fromDate);
        jsonObject.put("ToDate", toDate);
        // a search text containing a digit is treated as a UHID, otherwise as a patient name
        if (!selectedPatientName.isEmpty()) {
            // A single digit anywhere is enough. For example, "ABC12" goes out as UHID, while
            // "ABC" goes out as PatientName.
            if (selectedPatientName.matches(".*\\d.*"))
                jsonObject.put("UHID", selectedPatientName);
            else
                jsonObject.put("PatientName", selectedPatientName);
        }
        RequestBody requestBody = new RequestBody();
        // fills the fixed request fields of the body
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 1, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setBody(requestBody);
        // Only this method uses executeHistoryRequest; the other four methods in this class use
        // executeDoctorRequest.
        ApiClient.buildRetrofit().create(PatientApi.class).executeHistoryRequest(baseRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts as an empty pojo; a decrypt or parse exception sets frame to null, so
                // that path goes to the null branch, not to the ApiCode check.
                DrAppointmentHistoryPojo frame = new DrAppointmentHistoryPojo();
                try {
                    // A non-2xx reply has a null Retrofit body, so this line throws and is caught
                    // in the same way as a decrypt or parse failure.
                    String data = AesCipher.decrypt(response.body().getData()).trim();
                    frame = new Gson().fromJson(data, DrAppointmentHistoryPojo.class);
                } catch (Exception ignored) {
                    frame = null;
                }

                // Null here comes from Gson returning null for the decrypted text, or from an
                // exception.
                if (frame != null) {
                    if (frame.getApiCode() == 1) {
                        // ApiCode 1 with IsSuccessful delivers the parsed pojo. ApiCode 1 without
                        // it reports the server's FriendlyMessage, or error_response when that
                        // text is empty.
                        if (frame.getIsSuccessful())
                            listener.onSuccess(frame);
                        else {
                            if (frame.getFriendlyMessage().length() > 0)
                                listener.onError(frame.getFriendlyMessage());
                            else
                                listener.onError(context.getString(R.string.error_response));
                        }
                    } else {
                        // Every ApiCode other than 1 ends here. The session is cleared and login
                        // opens, and the listener receives no call at all.
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    // Here an unreadable reply reports error_response, whereas
                    // AppointmentSlotCallback reports error_request_failed for the same case.
                    listener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                // A transport failure, such as no connection or a timeout, reports
                // error_request_failed. This is kept apart from the error_response used for
                // unreadable replies.
                listener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    /**
     * Takes no ids from the caller, only the context for error strings and the listener.
     */
    public static void getAdmissionBookingTypes(final Context context, final BookingTypeListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getAdmissionBookingTypeDetails");
        // Sent as the int stored under IS_SPECIAL_EMPLOYEE, which DrLoginCallback writes from the
        // first record of the login reply.
        jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));
        RequestBody requestBody = new RequestBody();
        // fills the fixed request fields of the body
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(14, requestBody, 1);

        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setBody(requestBody);
        ApiClient.buildRetrofit().create(PatientApi.class).executeDoctorRequest(baseRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Starts as an empty pojo but is then replaced either by Gson's result or by null,
                // so the empty instance never reaches the listener.
                DrBookingTypePojo frame = new DrBookingTypePojo();
                try {
                    String data = AesCipher.decrypt(response.body().getData()).trim();
                    frame = new Gson().fromJson(data, DrBookingTypePojo.class);
                } catch (Exception ignored) {
                    frame = null;
                }

                if (frame != null) {
                    if (frame.getApiCode() == 1) {
                        // The success getter is isSuccessful on this pojo, while the history and
                        // advise-save replies use getIsSuccessful and getSuccessful; each pojo
                        // names it differently.
                        if (frame.isSuccessful())
                            listener.onSuccess(frame);
                        else {
                            if (frame.getFriendlyMessage().length() > 0)
                                listener.onError(frame.getFriendlyMessage());
                            else {
                                listener.onError(context.getString(R.string.error_response));
                            }
                        }
                    } else {
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    // Reached when decryption, the body or parsing failed, or when Gson returned
                    // null for the decrypted text.
                    listener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                listener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    /**
     * specialityID is sent as a string under the key SpecalityId, spelled as written here.
     * visitType goes out under BookingTypeId, the same key saveAdmissionAdvise uses for its
     * visitType.
     */
    public static void getSurgeryMasterDetails(final Context context, String specialityID, final int visitType, final SurgeryTypeListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getSurgeryMasterDetails");
        jsonObject.put("SpecalityId", specialityID);
        // facility_id and IS_SPECIAL_EMPLOYEE are read from preferences at call time, so a change
        // to either affects only later requests.
        jsonObject.put("FacilityId", PreferenceUtils.getInt(0, "facility_id"));
        jsonObject.put("BookingTypeId", visitType);
        jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

        RequestBody requestBody = new RequestBody();
        // fills the fixed request fields of the body
        androidx.activity.result.RequestBodyHelpers.setModuleActionDevice(14, requestBody, 1);
        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setBody(requestBody);
        ApiClient.buildRetrofit().create(PatientApi.class).executeDoctorRequest(baseRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // Named accountFrame but holds the surgery master reply. The same decrypt, parse
                // and ApiCode routing applies as in the methods above.
                DrSurgeryTypePojo accountFrame = new DrSurgeryTypePojo();
                try {
                    String data = AesCipher.decrypt(response.body().getData()).trim();
                    accountFrame = new Gson().fromJson(data, DrSurgeryTypePojo.class);
                } catch (Exception ignored) {
                    accountFrame = null;
                }

                if (accountFrame != null) {
                    if (accountFrame.getApiCode() == 1) {
                        if (accountFrame.isSuccessful())
                            listener.onSuccess(accountFrame);
                        else {
                            if (accountFrame.getFriendlyMessage().length() > 0)
                                listener.onError(accountFrame.getFriendlyMessage());
                            else
                                listener.onError(context.getString(R.string.error_response));
                        }
                    } else {
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    listener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                listener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    /**
     * Saves one admission advise. The ids and dates are passed through unchanged, and the listener
     * receives a ReferToPojo, the same reply type that ReferToCallback parses.
     */
    public static void saveAdmissionAdvise(final Context context, int admissionAdviseID, String adviseDate, int doctorID, String admissionDate, int visitType, String bookingType, int serviceId, String uhid, int onlineAppointmentId, String serviceName, int isHIS, int savePrintId, int appointmentId, final ReferToListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "saveadmissionadvise");
        // FacilityId comes from preferences, while DoctorId comes from the caller.
        jsonObject.put("FacilityId", PreferenceUtils.getInt(0, "facility_id"));
        jsonObject.put("DoctorId", doctorID);
        jsonObject.put("AdmissionAdviseId", admissionAdviseID);
        jsonObject.put("AdviseDate", adviseDate);
        jsonObject.put("ExpAdmissionDate", admissionDate);
        jsonObject.put("BookingTypeId", visitType);
        jsonObject.put("BookingTypeValue", bookingType);
        jsonObject.put("ServiceName", serviceName);
        jsonObject.put("ServiceId", serviceId);
        jsonObject.put("UHID", uhid);
        // savePrintId picks which appointment id is sent and also goes out as IsOnlineAppointment.
        // With savePrintId 0, appointmentId 7 and onlineAppointmentId 55, AppointmentId is 7. With
        // savePrintId 1 it is 55 and IsOnlineAppointment is 1. Any non-zero value picks
        // onlineAppointmentId.
        jsonObject.put("AppointmentId", savePrintId == 0 ? appointmentId : onlineAppointmentId);
        jsonObject.put("IsOnlineAppointment", savePrintId);
        jsonObject.put("IsHIS", isHIS);
        jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

        RequestBody requestBody = new RequestBody();
        // fills the fixed request fields of the body
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 1, 1);
        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setBody(requestBody);
        // The anonymous handler captures context and listener, so both stay referenced until the
        // reply or the failure arrives.
        ApiClient.buildRetrofit().create(PatientApi.class).executeDoctorRequest(baseRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                ReferToPojo accountFrame = new ReferToPojo();
                try {
                    String data = AesCipher.decrypt(response.body().getData()).trim();
                    accountFrame = new Gson().fromJson(data, ReferToPojo.class);
                } catch (Exception ignored) {
                    accountFrame = null;
                }

                if (accountFrame != null) {
                    if (accountFrame.getApiCode() == 1) {
                        if (accountFrame.getSuccessful())
                            listener.onSuccess(accountFrame);
                        else {
                            if (accountFrame.getFriendlyMessage().length() > 0)
                                listener.onError(accountFrame.getFriendlyMessage());
                            else
                                listener.onError(context.getString(R.string.error_response));
                        }
                    } else {
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    listener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                listener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    /**
     * Unlike saveAdmissionAdvise, this sends no FacilityId, dates, service or UHID. The advise is
     * identified by admissionAdviseID, doctorID and the chosen appointment id.
     */
    public static void getAdmissionAdvise(final Context context, int admissionAdviseID, int doctorID, int onlineAppointmentId, int isHIS, int savePrintId, int appointmentID, final EditAdviseListener listener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "getadmissionadvise");
        jsonObject.put("AdmissionAdviseId", admissionAdviseID);
        jsonObject.put("DoctorId", doctorID);
        // Follows the same choice as saveAdmissionAdvise: savePrintId 0 sends appointmentID, and
        // any other value sends onlineAppointmentId.
        jsonObject.put("AppointmentId", savePrintId ==0 ? appointmentID : onlineAppointmentId);
        jsonObject.put("IsOnlineAppointment", savePrintId);
        jsonObject.put("IsHIS", isHIS);
        jsonObject.put("IsSpecialEmployee", PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"));

        RequestBody requestBody = new RequestBody();
        // fills the fixed request fields of the body
        androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, requestBody, 1, 1);
        try {
            requestBody.setInputJson(AesCipher.encrypt(jsonObject.toString()).trim());
        } catch (Exception ignored) {
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setBody(requestBody);
        ApiClient.buildRetrofit().create(PatientApi.class).executeDoctorRequest(baseRequest).enqueue(new Callback<ServiceResponse>() {
            @Override
            public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                EditAdviseDataPojo accountFrame = new EditAdviseDataPojo();
                try {
                    String data = AesCipher.decrypt(response.body().getData()).trim();
                    accountFrame = new Gson().fromJson(data, EditAdviseDataPojo.class);
                } catch (Exception ignored) {
                    accountFrame = null;
                }

                if (accountFrame != null) {
                    if (accountFrame.getApiCode() == 1) {
                        if (accountFrame.isSuccessful())
                            listener.onSuccess(accountFrame);
                        else {
                            if (accountFrame.getFriendlyMessage().length() > 0)
                                listener.onError(accountFrame.getFriendlyMessage());
                            else
                                listener.onError(context.getString(R.string.error_response));
                        }
                    } else {
                        AppUtils.clearSession();
                        AppUtils.redirectToLogin(context);
                    }
                } else {
                    listener.onError(context.getString(R.string.error_response));
                }
            }

            @Override
            public final void onFailure(Call<ServiceResponse> call, Throwable t) {
                listener.onError(context.getString(R.string.error_request_failed));
            }
        });
    }

    /**
     * Each of these listener interfaces receives at most one call per request, and none when the
     * reply's ApiCode is not 1.
     */
    public interface AppointmentHistoryListener {
        void onSuccess(DrAppointmentHistoryPojo pojo);

        void onError(String message);
    }

    public interface BookingTypeListener {
        void onSuccess(DrBookingTypePojo pojo);

        void onError(String message);
    }

    public interface SurgeryTypeListener {
        void onSuccess(DrSurgeryTypePojo pojo);

        void onError(String message);
    }

    /**
     * Used by saveAdmissionAdvise, whose reply is parsed as a ReferToPojo.
     */
    public interface ReferToListener {
        void onSuccess(ReferToPojo pojo);

        void onError(String message);
    }

    /**
     * Used by getAdmissionAdvise, whose reply is parsed as an EditAdviseDataPojo.
     */
    public interface EditAdviseListener {
        void onSuccess(EditAdviseDataPojo pojo);

        void onError(String message);
    }
}
