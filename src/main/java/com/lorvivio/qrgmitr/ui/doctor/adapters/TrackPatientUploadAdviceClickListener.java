/*
 * Click handler for a TrackPatientAdapter row that either uploads the documents attached for that
 * row or opens its admission advice, depending on which constructor built it. The two constructors
 * take the same arguments in swapped order. Both paths record the row in the static
 * AppConstants.selectedPosition. The upload path also reads the shared AppConstants.attachedFiles
 * list, so both rely on state kept outside this class.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.backend.patient.services.UploadService;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class TrackPatientUploadAdviceClickListener implements View.OnClickListener {
    // 0: upload the selected documents, otherwise: open the admission advice
    public final int mode;
    public final TrackPatientAdapter.PatientViewHolder holder;
    public final TrackPatientAdapter adapter;
    public final int position;

    /**
     * Holder-first argument order selects the upload action.
     */
    public TrackPatientUploadAdviceClickListener(TrackPatientAdapter.PatientViewHolder patientViewHolder, TrackPatientAdapter trackPatientAdapter, int holderPosition) {
        this.mode = 0;
        this.holder = patientViewHolder;
        this.adapter = trackPatientAdapter;
        this.position = holderPosition;
    }

    /**
     * Adapter-first argument order selects the admission-advice action.
     */
    public TrackPatientUploadAdviceClickListener(TrackPatientAdapter trackPatientAdapter, TrackPatientAdapter.PatientViewHolder patientViewHolder, int holderPosition) {
        this.mode = 1;
        this.adapter = trackPatientAdapter;
        this.holder = patientViewHolder;
        this.position = holderPosition;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        int rowPosition = this.position;
        TrackPatientAdapter trackPatientAdapter = this.adapter;
        TrackPatientAdapter.PatientViewHolder patientViewHolder = this.holder;
        switch (currentMode) {
            case 0:
                // The holder is reset before any check, even when the upload is then refused.
                patientViewHolder.resetState();
                Integer num = trackPatientAdapter.selectedPosition;
                Context context = trackPatientAdapter.activity;
                // The upload goes ahead only when this row is the adapter's selected one. With no
                // selection, or another row selected, the message depends on whether any file is
                // attached at all. Example: with files attached, row 2 selected and row 4 tapped,
                // the snackbar asks the user to attach documents for this record.
                if (num == null || num.intValue() != rowPosition) {
                    if (AppConstants.attachedFiles.isEmpty()) {
                        Toast.makeText(context, "Please select documents before clicking upload button", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Snackbar.make(patientViewHolder.itemView, "Please make sure you have attached the document for this record before uploading", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // Set before the file checks, so the shared position is updated even when the
                // upload is then refused.
                AppConstants.selectedPosition = rowPosition;
                if (AppConstants.attachedFiles.size() > 0) {
                    // One to five files are accepted; six or more show the size message and
                    // nothing is sent.
                    if (AppConstants.attachedFiles.size() > 5) {
                        Toast.makeText(context, "Images size exceed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AppUtils.showProgress(context);
                    SpecialData specialData = trackPatientAdapter.patients.get(rowPosition);
                    // Ids from the row and the adapter's date range go to UploadService as string
                    // extras; this method does not hide the progress shown above.
                    Intent intent = new Intent(context, UploadService.class);
                    intent.putExtra("txId", specialData.getTransactionID());
                    intent.putExtra("appointmentId", String.valueOf(specialData.getAppointmentId()));
                    intent.putExtra("UHID", specialData.getUhidNo());
                    intent.putExtra("isdoctor", "1");
                    intent.putExtra("refresh", "refresh");
                    intent.putExtra("IsHIS", String.valueOf(specialData.getIsHIS()));
                    intent.putExtra("EncounterId", String.valueOf(specialData.getEncounterId()));
                    intent.putExtra("IsOnlineAppointment", String.valueOf(specialData.getIsOnlineAppointment()));
                    intent.putExtra("fromDate", trackPatientAdapter.fromDate);
                    intent.putExtra("toDate", trackPatientAdapter.toDate);
                    context.startService(intent);
                    return;
                }
                Toast.makeText(context, "Please select documents before clicking upload button", Toast.LENGTH_SHORT).show();
                return;
            default:
                // The holder and position are stored on the adapter and in AppConstants before
                // either branch runs.
                trackPatientAdapter.selectedHolder = patientViewHolder;
                AppConstants.selectedPosition = rowPosition;
                List<SpecialData> list = trackPatientAdapter.patients;
                // A flag of 0 opens the advice dialog directly with empty defaults (false, 0 and
                // two empty strings) instead of fetching saved advice.
                if (list.get(rowPosition).getIsAdmissionAdviseEnable() == 0) {
                    trackPatientAdapter.showAdmissionAdviseDialog(list.get(rowPosition), false, 0, "", "");
                    return;
                }
                AppUtils.showProgress(trackPatientAdapter.activity);
                SpecialData adviceData = list.get(rowPosition);
                // The fetch result goes to AdmissionAdviseCallback along with the adapter and the
                // row data. If starting the request throws, the progress is hidden and the error
                // is dropped.
                try {
                    DoctorAppointmentApi.getAdmissionAdvise(trackPatientAdapter.activity, adviceData.getAdmissionAdviseId(), adviceData.getDoctorId(), adviceData.getAppointmentId(), adviceData.getIsHIS(), adviceData.getIsOnlineAppointment(), adviceData.getEncounterId(), new AdmissionAdviseCallback(trackPatientAdapter, adviceData));
                    return;
                } catch (Exception e) {
                    AppUtils.hideProgress();
                    e.getMessage();
                    return;
                }
        }
    }
}
