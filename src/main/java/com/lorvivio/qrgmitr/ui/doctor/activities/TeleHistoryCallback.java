/*
 * Shows a tele-consultation appointment's history in a dialog when the history fetch succeeds, and
 * does nothing when it fails. It builds the same layout and list as AdmittedHistoryCallback. Here
 * the adapter gets the intent's Type extra, the tap handler gets the value 3, and the close icon
 * uses DialogCloseListener type 2.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryDataPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.ReferralHistoryAdapter;

import java.util.List;

public final class TeleHistoryCallback implements AppointmentApi.ReferralHistoryListener {
    /**
     * Activity that gives the dialog its context, inflater and intent extras, and is handed to the
     * tap handler.
     */
    public final DrTeleConsultationActivity activity;

    public TeleHistoryCallback(DrTeleConsultationActivity drTeleConsultationActivity) {
        this.activity = drTeleConsultationActivity;
    }

    /**
     * A failed fetch is ignored: no dialog, message or loader change happens.
     */
    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess(DrHistoryPojo drHistoryPojo) {
        List<DrHistoryDataPojo> historyDataPojo = drHistoryPojo.getHistoryDataPojo();
        int requestCode = DrTeleConsultationActivity.DEFAULT_CODE;
        DrTeleConsultationActivity drTeleConsultationActivity = this.activity;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(drTeleConsultationActivity);
            // Back press and outside taps do not close the dialog; the cross icon wired below is
            // the close action set here.
            builder.setCancelable(false);
            View dialogView = drTeleConsultationActivity.getLayoutInflater().inflate(R.layout.ip_patient_history_list_item, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // A colour of 0 is fully transparent, so only the inflated layout draws the backdrop;
            // create() has already built the window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_ip_history_list);
            ImageView imageView = (ImageView) dialogView.findViewById(R.id.img_add);
            imageView.setVisibility(View.GONE);
            TextView textView = (TextView) dialogView.findViewById(R.id.tv_msg);
            // Zero entries show the tv_msg text and hide the list; one or more entries do the
            // reverse.
            if (historyDataPojo.size() == 0) {
                textView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // The Type extra becomes the adapter's first argument; it is null if the intent has no
            // such extra.
            String stringExtra = drTeleConsultationActivity.getIntent().getStringExtra("Type");
            drTeleConsultationActivity.getIntent().getStringExtra("AdmissionType");
            drTeleConsultationActivity.appointmentData.getAppointmentId();
            // The tap handler gets the same list and dialog as the adapter, plus the value 3.
            com.google.android.datatransport.runtime.scheduling.persistence.ReferralHistoryClickListener historyClickHandler = new com.google.android.datatransport.runtime.scheduling.persistence.ReferralHistoryClickListener(drTeleConsultationActivity, historyDataPojo, dialog, 3);
            recyclerView.setAdapter(new ReferralHistoryAdapter(stringExtra, historyDataPojo, false, historyClickHandler));
            // A span count of one makes the grid a single-column list.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
            // Type 2 makes DialogCloseListener just dismiss this dialog.
            dialogView.findViewById(R.id.img_ip_cross).setOnClickListener(new DialogCloseListener(dialog, 2));
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog ends here, so no dialog appears
            // and nothing reaches the caller.
            e.getMessage();
        }
    }
}
