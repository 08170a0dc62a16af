/*
 * Decrypts the reply listing past discharges, checks that it belongs to the current session and
 * shows it on the doctor's reports screen. onResponse decrypts the body's data field with
 * AesCipher and parses it with Gson. It then does one of four things: refills the screen's
 * discharge adapter, switches the screen to its empty state, shows an error dialog, or hands over
 * to invalid-session handling. Every path, onFailure included, dismisses the progress indicator.
 * MyReportsApi.fetchDischargeReports creates and enqueues this callback.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.DisChargerReportsData;
import com.lorvivio.qrgmitr.models.patient.response.DisChargerReportsPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsCallback;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DischargeReportsAdapter;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DischargeReportsCallback implements Callback<ServiceResponse> {
  /**
   * Typed as the empty ReportsHandler interface, so each use casts it to DrMyReportsCallback to
   * reach the activity.
   */
  public final MyReportsApi.ReportsHandler listener;
  public final Context context;

  public DischargeReportsCallback(DrMyReportsCallback listener, DrMyReportsActivity activity) {
    this.listener = listener;
    this.context = activity;
  }

  @Override
  public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
    DisChargerReportsPojo pojo = null;
    String data;
    try {
      // A null body throws inside the try, as does a failed decrypt or parse; each of these leaves
      // pojo null, which leads to the error_response dialog below.
      data = AesCipher.decrypt(response.body().getData()).trim();
      pojo = new Gson().fromJson(data, DisChargerReportsPojo.class);
    } catch (Exception e) {
      // ignore
    }
    Context context = this.context;
    MyReportsApi.ReportsHandler listener = this.listener;
    if (pojo != null) {
      if ((pojo.getApiCode() == 1)
          && (pojo.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")))
          && (pojo.getClientToken().equals(PreferenceUtils.getString("ClientToken", "")))) {
        if (pojo.getIsSuccessful()) {
          if (pojo.getData().size() > 0) {
            DrMyReportsActivity activity = ((DrMyReportsCallback) listener).activity;
            activity.dateTitleText.setVisibility(View.GONE);
            DischargeReportsAdapter adapter = activity.dischargeAdapter;
            List<DisChargerReportsData> data1 = pojo.getData();
            // The adapter's own list is cleared and refilled in place, so notifyDataSetChanged
            // redraws it from the new data; only the date title is hidden here, and other views
            // keep their current visibility.
            ArrayList<DisChargerReportsData> dataList = adapter.items;
            dataList.clear();
            dataList.addAll(data1);
            adapter.notifyDataSetChanged();
          } else {
            // An empty result hides both lists, the date title and the search bar, and shows the
            // no-record text.
            DrMyReportsActivity activity = ((DrMyReportsCallback) listener).activity;
            activity.reportsRecycler.setVisibility(View.GONE);
            activity.dischargeRecycler.setVisibility(View.GONE);
            activity.noRecordText.setVisibility(View.VISIBLE);
            activity.dateTitleText.setVisibility(View.GONE);
            activity.searchLayout.setVisibility(View.GONE);
          }
          AppUtils.dismissProgress();
        } else {
          if (pojo.getFriendlyMessage().length() > 0) {
            String errorMsg = pojo.getFriendlyMessage();
            DrMyReportsActivity activity = ((DrMyReportsCallback) listener).activity;
            AppUtils.dismissProgress();
            DrMyReportsActivity
                .showErrorDialog(activity, errorMsg);
          } else {
            // A failed call with an empty FriendlyMessage shows error_request_failed, while a
            // reply that could not be read shows error_response.
            String message = context.getString(R.string.error_request_failed);
            DrMyReportsActivity activity = ((DrMyReportsCallback) listener).activity;
            AppUtils.dismissProgress();
            DrMyReportsActivity
                .showErrorDialog(activity, message);
          }
        }
      } else {
        AppUtils.dismissProgress();
        AppUtils.handleInvalidSession(context);
      }
    } else {
      String message = context.getString(R.string.error_response);
      DrMyReportsActivity activity = ((DrMyReportsCallback) listener).activity;
      AppUtils.dismissProgress();
      DrMyReportsActivity
          .showErrorDialog(activity, message);
    }
  }

  @Override
  public void onFailure(Call<ServiceResponse> call, Throwable t) {
    // onFailure, where no reply arrived, shows the same generic error_response dialog as an
    // unreadable reply.
    String message = context.getString(R.string.error_response);
    DrMyReportsActivity activity = ((DrMyReportsCallback) listener).activity;
    AppUtils.dismissProgress();
    DrMyReportsActivity
        .showErrorDialog(activity, message);
  }
}
