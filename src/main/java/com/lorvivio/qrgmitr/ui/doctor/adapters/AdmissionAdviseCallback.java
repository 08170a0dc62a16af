/*
 * Turns the server's reply to an admission advice request into a non-cancelable dialog that lists
 * that patient's advices. onError and onSuccess both hide the shared progress indicator first, and
 * onError then shows the message as a toast. onSuccess reads the first entry of the reply's data
 * and fills the dialog header from the stored SpecialData. It lists the advices through
 * AdmissionAdviseAdapter with an AdviceEditListener and wires the add button to an
 * AdviceSelectListener. Both listeners get the same dialog, patient, adapter and list. The owning
 * TrackPatientAdapter supplies the activity that hosts the toast and the dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.AdmissionAdviseDetails;
import com.lorvivio.qrgmitr.models.doctor.response.EditAdviseDataPojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogButtonClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

/**
 * Built with the adapter and the patient row that the request was made for, so the reply can be
 * shown in that adapter's activity with that patient's details.
 */
public final class AdmissionAdviseCallback implements DoctorAppointmentApi.EditAdviseListener {
    public final TrackPatientAdapter presenter;
    public final SpecialData patientData;

    public AdmissionAdviseCallback(TrackPatientAdapter presenter, SpecialData patientData) {
        this.presenter = presenter;
        this.patientData = patientData;
    }

    @Override
    public void onError(String errorMessage) {
        AppUtils.hideProgress();
        Toast.makeText(presenter.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(EditAdviseDataPojo editAdviseDataPojo) {
        AppUtils.hideProgress();
        // An unsuccessful reply only hides the progress indicator; it shows neither a dialog nor a
        // toast.
        if (editAdviseDataPojo.isSuccessful()) {
            SpecialData patient = patientData;
            // Only the first entry of the returned data is used, both for the advice list and for
            // the add-button flag on the next line.
            List<AdmissionAdviseDetails> details = editAdviseDataPojo.getEditAdviseData().get(0).getAdmissionAdviseDetailsList();
            int isAddBtnRequired = editAdviseDataPojo.getEditAdviseData().get(0).getIsAddBtnRequired();
            DrTrackPatientActivity context = presenter.activity;

            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                // Back presses and outside taps do not close this dialog, so closing relies on the
                // controls inside its layout.
                alert.setCancelable(false);
                // Inflated without a parent because the dialog window, not a view group, hosts it.
                View view = LayoutInflater.from(context).inflate(R.layout.admission_advise_list, null);
                alert.setView(view);
                final AlertDialog alertDialog = alert.create();
                final RecyclerView rvList = view.findViewById(R.id.rv_admission_list);
                final Button btnAdd = (Button) view.findViewById(R.id.btn_ad_add);
                // A flag of 0 hides the add button; any other value shows it.
                if (isAddBtnRequired == 0) {
                    btnAdd.setVisibility(View.GONE);
                } else {
                    btnAdd.setVisibility(View.VISIBLE);
                }
                final TextView tvAppointment = view.findViewById(R.id.tv_ad_appointment_id);
                final LinearLayout llAppointment = view.findViewById(R.id.ll_appoint_layout);
                final LinearLayout llVisit = view.findViewById(R.id.ll_visit_layout);
                final TextView tvUhid = view.findViewById(R.id.tv_ad_uhid_id);
                final TextView tvPatienName = view.findViewById(R.id.tv_ad_patient_name);
                final TextView tvVisit = view.findViewById(R.id.tv_ad_visit_id);
                tvAppointment.setText(String.valueOf(patient.getAppointmentId()));
                tvUhid.setText(patient.getUhidNo());
                tvPatienName.setText(patient.getPatientName());
                // The transparent window background lets the inflated layout's own background and
                // shape show instead of the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The edit listener gets the same dialog and advice list as the add button below,
                // so either action works on the entries on screen and the open dialog.
                AdmissionAdviseAdapter admissionAdviseAdapter = new AdmissionAdviseAdapter(details, new AdviceEditListener(alertDialog, patient, presenter, details));
                // offline appointments show the visit number instead of the appointment row
                if (patient.getIsOnlineAppointment() == 0) {
                    llAppointment.setVisibility(View.GONE);
                    llVisit.setVisibility(View.VISIBLE);
                    tvVisit.setText(String.valueOf(patient.getVisitNo()));
                } else {
                    llAppointment.setVisibility(View.VISIBLE);
                    llVisit.setVisibility(View.GONE);
                }
                // The constructor already requests vertical orientation (1 is
                // LinearLayoutManager.VERTICAL) with no reverse layout, and the next line sets the
                // same orientation again.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvList.getContext(), 1, false);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvList.setLayoutManager(linearLayoutManager);
                rvList.setAdapter(admissionAdviseAdapter);
                final View imgCross = view.findViewById(R.id.img_list_cross);
                imgCross.setOnClickListener(new DialogButtonClickListener(alertDialog, 2));

                // The add button gets a separate select listener, built from the same dialog,
                // patient, adapter and advice list as the edit listener.
                final AdviceSelectListener listener2 = new AdviceSelectListener(alertDialog, patient, presenter, details);
                btnAdd.setOnClickListener((View.OnClickListener) listener2);
                // The dialog is shown only after every view and listener is set up; if any step
                // above throws, the catch below runs and no dialog appears.
                alertDialog.show();
            } catch (Exception e) {
                e.getMessage();
            }

        }

    }

    
}
