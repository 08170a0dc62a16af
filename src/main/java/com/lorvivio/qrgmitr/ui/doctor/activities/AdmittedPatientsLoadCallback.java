/*
 * Handles the result of the admitted-patient request made through DoctorApi and pushes it into
 * DrAdmittedPatientActivity's state and views. An error, or a null or empty data list, hides the
 * progress indicator and shows a message in place of the list. Otherwise the list is stored on the
 * activity, the admitted label is highlighted with its count, and the adapter is given the list.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.TextView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorApi;
import com.lorvivio.qrgmitr.models.doctor.response.AdmittedPatientPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AdmittedPatientsLoadCallback implements DoctorApi.AdmittedPatientListener {
    public final DrAdmittedPatientActivity activity;
    public final String referralFlag;

    public AdmittedPatientsLoadCallback(DrAdmittedPatientActivity drAdmittedPatientActivity, String flag) {
        this.activity = drAdmittedPatientActivity;
        this.referralFlag = flag;
    }

    @Override
    public void onError(String errorMessage) {
        AppUtils.hideProgress();
        this.activity.showEmptyMessage(errorMessage);
    }

    @Override
    public void onSuccess(AdmittedPatientPojo admittedPatientPojo) {
        // A null list and an empty list are treated alike, which keeps the later size calls for
        // the label from running on null.
        if (admittedPatientPojo.getData() == null || admittedPatientPojo.getData().size() <= 0) {
            AppUtils.hideProgress();
            DrAdmittedPatientActivity drAdmittedPatientActivity = this.activity;
            drAdmittedPatientActivity.showEmptyMessage(drAdmittedPatientActivity.getString(R.string.no_records_found));
            return;
        }
        // loadAdmittedPatients is called before showAdmitted and patients are assigned below, so
        // it still sees the activity's earlier values.
        DrAdmittedPatientActivity.loadAdmittedPatients(this.activity);
        DrAdmittedPatientActivity drAdmittedPatientActivity2 = this.activity;
        drAdmittedPatientActivity2.showAdmitted = true;
        drAdmittedPatientActivity2.patients = admittedPatientPojo.getData();
        if (this.referralFlag.equalsIgnoreCase("1")) {
            for (int i = 0; i < this.activity.patients.size(); i++) {
                this.activity.patients.get(i).isReferredTo();
            }
        }
        TextView textView = this.activity.plannedNameText;
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.lightGrey));
        this.activity.admittedNameText.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorPrimary));
        // With 3 entries the label reads Admitted, a line break, then Patient(3).
        this.activity.admittedNameText.setText("Admitted \nPatient(" + admittedPatientPojo.getData().size() + ")");
        AppUtils.hideProgress();
        this.activity.patientAdapter.setPatients(this.activity.patients);
        this.activity.noRecordText.setVisibility(View.GONE);
        this.activity.admittedList.setVisibility(View.VISIBLE);
    }
}
