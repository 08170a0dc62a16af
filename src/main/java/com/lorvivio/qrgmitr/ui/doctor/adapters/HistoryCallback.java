/*
 * Shows a patient's referral history in a modal dialog once AppointmentApi returns it, using the
 * SpecialData row this callback was built with. onSuccess inflates the dialog layout and switches
 * between an empty-history message and a one-column list. It then wires the list's save action,
 * the close cross and the add icon to listeners that share the same dialog, adapter and row data.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryDataPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryPojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogCloseListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;

import java.util.List;

public final class HistoryCallback implements AppointmentApi.ReferralHistoryListener {
    public final SpecialData data;
    public final TrackPatientAdapter host;

    public HistoryCallback(TrackPatientAdapter adapterRef, SpecialData dataRef) {
        this.host = adapterRef;
        this.data = dataRef;
    }

    /**
     * A failed history request leaves the screen unchanged: no dialog and no message appear.
     */
    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess(final DrHistoryPojo pojo) {
        List<DrHistoryDataPojo> historyList = pojo.getHistoryDataPojo();
        // The appointment id is turned into text once here and handed to the save listener in that
        // form.
        final String appointmentIdStr = String.valueOf(data.getAppointmentId());
        final SpecialData localData = data;
        final TrackPatientAdapter localAdapter = host;
        final DrTrackPatientActivity activity = localAdapter.activity;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Back presses and taps outside do not close this dialog, so it closes through its own
            // views.
            builder.setCancelable(false);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.ip_patient_history_list_item, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // Color 0 is fully transparent, so only the inflated layout's own background is
            // visible around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            RecyclerView rvHistory = dialogView.findViewById(R.id.rv_ip_history_list);
            TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
            // With an empty history the adapter below is still attached, only hidden behind the
            // message text.
            if (historyList.isEmpty()) {
                tvMsg.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.GONE);
            } else {
                tvMsg.setVisibility(View.GONE);
                rvHistory.setVisibility(View.VISIBLE);
            }

            ReferralHistoryAdapter historyAdapter = new ReferralHistoryAdapter(
                "",
                    historyList,
                    true,
                    new ReferralSaveClickListener(localAdapter, historyList, dialog, appointmentIdStr, localData)
            );
            rvHistory.setAdapter(historyAdapter);
            // A grid with one span lays the history out as a single-column list.
            rvHistory.setLayoutManager(new GridLayoutManager(rvHistory.getContext(), 1));

            dialogView.findViewById(R.id.img_ip_cross).setOnClickListener(new DialogCloseListener(dialog, 5));

            // img_add gets its listener after show; that works because a view accepts listeners at
            // any time before it is tapped.
            dialog.show();
            ImageView imgAdd = dialogView.findViewById(R.id.img_add);
            imgAdd.setOnClickListener(new ReferralHistoryAddClickListener(dialog, localAdapter, localData, 0));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
