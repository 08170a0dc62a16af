/*
 * Click handler for a TrackPatientAdapter row. It first records the row's holder in the adapter
 * and its index in AppConstants.selectedPosition, shared state that outlives the click. Action 0
 * builds and shows the remarks popup, whose save button goes to RemarkSaveClickListener. Any other
 * action either opens the refer-to-doctor dialog or, when the patient already has OP referrals,
 * requests the referral history with a HistoryCallback.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentApi;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogButtonClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogCloseListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;

import java.util.List;

public final class RemarksClickListener implements View.OnClickListener {
  public final int action;
  public final TrackPatientAdapter adapter;
  public final TrackPatientAdapter.PatientViewHolder holder;
  public final int position;

  public RemarksClickListener(TrackPatientAdapter trackPatientAdapter, TrackPatientAdapter.PatientViewHolder patientViewHolder, int rowPosition, int actionCode) {
    this.action = actionCode;
    this.adapter = trackPatientAdapter;
    this.holder = patientViewHolder;
    this.position = rowPosition;
  }

  @Override
  public final void onClick(View view) {
    int selectedAction = this.action;
    int rowIndex = this.position;
    TrackPatientAdapter.PatientViewHolder patientViewHolder = this.holder;
    TrackPatientAdapter trackPatientAdapter = this.adapter;
    switch (selectedAction) {
      case 0:
        // AppConstants.selectedPosition is static, so it holds only the most recently clicked row.
        trackPatientAdapter.selectedHolder = patientViewHolder;
        AppConstants.selectedPosition = rowIndex;
        SpecialData specialData = trackPatientAdapter.patients.get(rowIndex);
        DrTrackPatientActivity drTrackPatientActivity = trackPatientAdapter.activity;
        try {
          AlertDialog.Builder builder = new AlertDialog.Builder(drTrackPatientActivity);
          // Not cancelable, so the back key and taps outside the popup do not close it.
          builder.setCancelable(false);
          View inflate = LayoutInflater.from(drTrackPatientActivity).inflate(R.layout.remark_layout_popup, (ViewGroup) null);
          builder.setView(inflate);
          AlertDialog create = builder.create();
          // A ColorDrawable of 0 is fully transparent, so only the popup layout's own background
          // shows.
          create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
          EditText editText = (EditText) inflate.findViewById(R.id.editText);
          Button button = (Button) inflate.findViewById(R.id.btn_save);
          Button cancelButton = (Button) inflate.findViewById(R.id.btncancel);
          ImageView imageView = (ImageView) inflate.findViewById(R.id.img_cross);
          // The field is prefilled with the stored conversion remarks only when they are enabled
          // (flag 1); otherwise it starts empty.
          if (specialData.getIsConversionRemarksEnable() == 1) {
            editText.setText(specialData.getConversionRemarks());
          } else {
            editText.setText("");
          }
          imageView.setOnClickListener(new DialogCloseListener(create, 4));
          button.setOnClickListener(new RemarkSaveClickListener(editText, specialData, trackPatientAdapter, create));
          cancelButton.setOnClickListener(new DialogButtonClickListener(create, 1));
          create.show();
          return;
        } catch (Exception e) {
          e.getMessage();
          return;
        }
      default:
        trackPatientAdapter.selectedHolder = patientViewHolder;
        AppConstants.selectedPosition = rowIndex;
        List arrayList = trackPatientAdapter.patients;
        // A patient with no OP referral details goes straight to the refer-to-doctor dialog;
        // otherwise the history is fetched first, with type "OP" and the appointment id passed as
        // a string.
        if (((SpecialData) arrayList.get(rowIndex)).getOPReferralDetailscnt() == 0) {
          trackPatientAdapter.showReferToDoctorDialog((SpecialData) arrayList.get(rowIndex));
          return;
        }
        SpecialData referralPatient = (SpecialData) arrayList.get(rowIndex);
        try {
          AppointmentApi.getReferralHistory(trackPatientAdapter.activity, String.valueOf(referralPatient.getAppointmentId()), "OP", referralPatient.getDoctorId(), referralPatient.getIsHIS(), referralPatient.getIsOnlineAppointment(), referralPatient.getEncounterId(), new HistoryCallback(trackPatientAdapter, referralPatient));
          return;
        } catch (Exception referralError) {
          referralError.getMessage();
          return;
        }
    }
  }
}
