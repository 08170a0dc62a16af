/*
 * Receives the appointment-history response for DrViewAppointmentsActivity and splits the records
 * into plain appointments and referrals. It then pushes the list that matches the checked type
 * radio button into the activity's adapter. Both cached lists live on the activity, so they can be
 * swapped later without another request. Each outcome hides the loader first, and a null or empty
 * data list ends in the activity's error display, as a failed request does.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.RadioButton;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentHistoryCallback implements DoctorAppointmentApi.AppointmentHistoryListener {
    public final DrViewAppointmentsActivity activity;

    public AppointmentHistoryCallback(DrViewAppointmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DrAppointmentHistoryPojo appointmentHistoryPojo) {
        AppUtils.hideLoader();
        if (appointmentHistoryPojo.getData() != null && appointmentHistoryPojo.getData().size() > 0) {
            // The full list is stored and counted first, but the count text is overwritten below
            // with the size of whichever filtered list is shown.
            activity.appointments = appointmentHistoryPojo.getData();
            activity.totalCountText.setText("Total count : " + activity.appointments.size());

            // Clearing both caches before refilling keeps records from an earlier response from
            // appearing twice. A record whose isReferredTo is 0 is an appointment, and any other
            // value counts as a referral; for example, values 0, 2, 0 give two appointments and
            // one referral.
            activity.cachedAppointments.clear();
            activity.cachedReferrals.clear();
            for (int i = 0; i < activity.appointments.size(); i++) {
                int isReferredTo = activity.appointments.get(i).getIsReferredTo();
                if (isReferredTo == 0) {
                    activity.cachedAppointments.add(activity.appointments.get(i));
                } else {
                    activity.cachedReferrals.add(activity.appointments.get(i));
                }
            }

            // The branch is chosen by comparing the checked button's label text with "Referrals",
            // so changing that label's text sends every result to the appointments branch.
            RadioButton btn = activity.findViewById(activity.typeGroup.getCheckedRadioButtonId());
            if (btn.getText().toString().equals("Referrals"))
            {
                activity.appointmentsAdapter.updateAppointments("Rf",activity.cachedReferrals);
                activity.totalCountText.setText("Total count : " + activity.cachedReferrals.size());
            } else {
                activity.appointmentsAdapter.updateAppointments("Ap",activity.cachedAppointments);
                activity.totalCountText.setText("Total count : " + activity.cachedAppointments.size());
            }

            activity.noRecordText.setVisibility(View.GONE);
            activity.appointmentsRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.showError(activity.getString(R.string.no_records_found));
        }
    }

    @Override
    public final void onError(String error) {
        AppUtils.hideLoader();
        activity.showError(error);
    }
}
