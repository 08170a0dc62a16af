/*
 * Builds and sends two encrypted report queries: the patient's own reports and a doctor's past
 * discharges. Each method puts its fields in a JSONObject, encrypts it with AesCipher into a
 * RequestBody, wraps it as a BaseRequest and enqueues it on PatientApi.getReports. fetchMyReports
 * handles its reply inline and reports through MyReportsCallback. fetchDischargeReports hands its
 * reply to DischargeReportsCallback, which updates DrMyReportsActivity directly.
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
import com.lorvivio.qrgmitr.models.patient.response.MyReportsPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyReportsApi {
  public interface MyReportsCallback {
    void onSuccess(MyReportsPojo response);

    void onError(String message);
  }

  /**
   * Empty marker type; DischargeReportsCallback stores its listener under it and casts it to
   * DrMyReportsCallback.
   */
  public interface ReportsHandler {
  }

  public static void fetchMyReports(Context context, String clientId, String search,
      String fromPDoD, String toPDoD, CharSequence searchType, String reportType,
      Boolean value, MyReportsCallback callback) throws JSONException {
    JSONObject object = androidx.core.text.JsonObjectHelpers.jsonOf("Type", "myreports");
    String uh = search;
    String ip = search;
    // The search text goes to exactly one of UHID and IPNumber. An empty or "UHID" search type
    // (any case) keeps it as UHID and blanks IPNumber, and any other type does the reverse. So
    // search "123" with type "IP" sends UHID "" and IPNumber "123".
    if (!searchType.toString().equalsIgnoreCase("") && !searchType.toString().equalsIgnoreCase(
        "UHID")) {
      uh = "";
    } else {
      ip = "";
    }
    object.put("UHID", uh);
    object.put("IPNumber", ip);
    object.put("FromDate", fromPDoD);
    object.put("ToDate", toPDoD);
    object.put("FacilityId", clientId);
    object.put("ReportType", reportType);
    object.put("IsEnableForIPD", value);
    RequestBody body = new RequestBody();
    androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, body, 1, 1);
    try {
      body.setInputJson(AesCipher.encrypt(object.toString()).trim());
    } catch (Exception e) {
      // ignore
    }
    BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);
    PatientApi client = ApiClient.buildRetrofit().create(PatientApi.class);
    Call<ServiceResponse> call = client.getReports(request);
    call.enqueue(new Callback<ServiceResponse>() {
      @Override
      public void onResponse(Call<ServiceResponse> call,
          Response<ServiceResponse> response) {
        // pojo starts as a blank object and keeps it when decrypting or parsing throws, so only a
        // null result from Gson, as for an empty decrypted string, reaches the null branch.
        MyReportsPojo pojo = new MyReportsPojo();
        String data = "";
        try {
          data = AesCipher.decrypt(response.body().getData()).trim();
          pojo = new Gson().fromJson(data, MyReportsPojo.class);
        } catch (Exception e) {
          e.getMessage();
        }
        Context callerContext = context;
        MyReportsCallback reportsCallback = callback;
        if (pojo != null) {
          if (pojo.getApiCode() != null) {
            if (pojo.getApiCode() == 1) {
              if ((pojo.getClientId() != null ? pojo.getClientId() : "").equals(
                  PreferenceUtils.getString("fcm_token", "NA"))) {
                if ((pojo.getClientToken() != null ? pojo.getClientToken() : "").equals(
                    PreferenceUtils.getString("ClientToken", ""))) {
                  if (pojo.getIsSuccessful()) {
                    reportsCallback.onSuccess(pojo);
                  } else if (pojo.getFriendlyMessage().length() > 0) {
                    reportsCallback.onError(pojo.getFriendlyMessage());
                  } else {
                    reportsCallback.onError(callerContext.getString(R.string.error_request_failed));
                  }
                  // Only a reply that passes ApiCode 1, ClientId and ClientToken returns here.
                  // Every other reply with an ApiCode falls through to the invalid-session
                  // handling below, which first reports the reply's FriendlyMessage.
                  return;
                }
              }
            }
            AppUtils.dismissProgress();
            reportsCallback.onError(pojo.getFriendlyMessage());
            AppUtils.handleInvalidSession(callerContext);
          } else {
            AppUtils.dismissProgress();
            // Without an ApiCode, the decrypted text is read again as raw JSON to find a
            // FriendlyMessage; if data is still empty because decryption failed, parsing throws
            // and error_response is reported.
            try {
              JSONObject errorJson = new JSONObject(data);
              String message = errorJson.getString("FriendlyMessage");
              reportsCallback.onError(message);
            } catch (Exception e) {
              reportsCallback.onError(callerContext.getString(R.string.error_response));
            }
          }
        } else {
          reportsCallback.onError(callerContext.getString(R.string.error_response));
        }
      }

      @Override
      public void onFailure(Call<ServiceResponse> call, Throwable t) {
        String message = context.getString(R.string.error_response);
        callback.onError(message);
      }
    });

  }

  public static void fetchDischargeReports(DrMyReportsActivity context, String clientId,
      String doctorId, String fromPDoD, String toPDoD, String uhid,
      CharSequence searchType, DrMyReportsCallback callback) throws JSONException {
    JSONObject object = androidx.appcompat.widget.InflateJsonHelpers.jsonOfTwo("Type", "getppastdischarges", "FromPDoD",
        fromPDoD);
    object.put("ToPDoD", toPDoD);
    object.put("FacilityId", clientId);
    object.put("DoctorId", doctorId);
    object.put("UHID", uhid);
    // IsIPNumber is "0" only for a "UHID" search type (any case) and "1" otherwise, an empty type
    // included, whereas fetchMyReports treats an empty type as UHID.
    object.put("IsIPNumber", searchType.toString().equalsIgnoreCase("UHID") ? "0" : "1");
    // Only the first page of at most 20 discharges is requested.
    object.put("PageNo", "1");
    object.put("PageSize", "20");
    RequestBody body = new RequestBody();
    androidx.core.os.InlineHelpers.setModuleActionAndDevice(13, body, 1, 1);
    try {
      body.setInputJson(AesCipher.encrypt(object.toString()).trim());
    } catch (Exception e) {
      // ignore
    }
    BaseRequest request = androidx.constraintlayout.core.BaseRequestHelpers.toBaseRequest(body);
    PatientApi client = ApiClient.buildRetrofit().create(PatientApi.class);
    Call<ServiceResponse> call = client.getReports(request);
    call.enqueue(new DischargeReportsCallback(callback, context));
  }
}
