/*
 * Receives appointment history for DrNReferToPatientActivity and splits it into the two lists the
 * refer screen switches between. Entries whose isReferredTo value is 0 go into referralItems, and
 * all others go into appointmentItems. The checked radio button then decides which list the
 * outpatient adapter shows and counts. Errors and empty results show a message instead.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.RadioButton;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReferAppointmentsLoadCallback implements DoctorAppointmentApi.AppointmentHistoryListener {
    public final DrNReferToPatientActivity activity;

    public ReferAppointmentsLoadCallback(DrNReferToPatientActivity drNReferToPatientActivity) {
        this.activity = drNReferToPatientActivity;
    }

    @Override
    public void onError(String errorMessage) {
        AppUtils.hideProgress();
        this.activity.showError(errorMessage);
    }

    @Override
    public void onSuccess(DrAppointmentHistoryPojo drAppointmentHistoryPojo) {
        // Progress is hidden before the data check, so it is hidden on both the empty path and the
        // filled path.
        AppUtils.hideProgress();
        if (drAppointmentHistoryPojo.getData() == null || drAppointmentHistoryPojo.getData().size() <= 0) {
            DrNReferToPatientActivity drNReferToPatientActivity = this.activity;
            drNReferToPatientActivity.showError(drNReferToPatientActivity.getString(R.string.no_records_found));
            return;
        }
        this.activity.appointmentHistory = drAppointmentHistoryPojo.getData();
        // Both lists are cleared before refilling so a repeated load does not duplicate entries.
        // The full response is kept in appointmentHistory.
        this.activity.referralItems.clear();
        this.activity.appointmentItems.clear();
        for (int i = 0; i < this.activity.appointmentHistory.size(); i++) {
            if (this.activity.appointmentHistory.get(i).getIsReferredTo() == 0) {
                this.activity.referralItems.add(this.activity.appointmentHistory.get(i));
            } else {
                this.activity.appointmentItems.add(this.activity.appointmentHistory.get(i));
            }
        }
        // The choice rests on the checked button's label text: Referrals shows appointmentItems
        // with tag Rf, and any other label shows referralItems with tag Ap. For example, 5 entries
        // with 2 marked 0 give Total count : 3 when Referrals is checked.
        if (((RadioButton) this.activity.findViewById(this.activity.appointmentGroup.getCheckedRadioButtonId())).getText().toString().equals("Referrals")) {
            this.activity.outPatientAdapter.updateAppointments("Rf", this.activity.appointmentItems);
            this.activity.outPatientTotalCount.setText("Total count : " + this.activity.appointmentItems.size());
        } else {
            this.activity.outPatientAdapter.updateAppointments("Ap", this.activity.referralItems);
            this.activity.outPatientTotalCount.setText("Total count : " + this.activity.referralItems.size());
        }
        this.activity.errorText.setVisibility(View.GONE);
        this.activity.outPatientList.setVisibility(View.VISIBLE);
    }
}
