/*
 * Applies the doctor list response to BookAppointmentActivity. A non-empty list feeds the adapter
 * together with the activity's current selectedIndex and selectedHospitalId, replaces allDoctors
 * and hides the hospital hint. A null or empty list shows the hint instead. Errors raise a
 * one-button MyAlertDialog. Both paths act only while activity.isActive is true.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorsApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorsListPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class BookAppointmentDoctorCallback implements DoctorsApi.DoctorsListener {
    public final BookAppointmentActivity activity;

    public BookAppointmentDoctorCallback(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DoctorsListPojo result) {
        if (activity.isActive) {
            if (result.getData() != null && result.getData().size() > 0) {
                activity.doctorAdapter.setDoctors(result.getData(), activity.selectedIndex, activity.selectedHospitalId);
                // allDoctors is cleared before it is refilled, so it holds only the latest
                // response; on the empty branch both it and the adapter keep their previous
                // contents.
                activity.allDoctors.clear();
                activity.allDoctors.addAll(result.getData());
                activity.hospitalHintView.setVisibility(View.GONE);
            } else {
                activity.hospitalHintView.setVisibility(View.VISIBLE);
            }
            // doctorsLoaded becomes true whether or not any doctors came back.
            activity.doctorsLoaded = true;
            AppUtils.hideProgress();
        }
    }

    @Override
    public final void onError(String error) {
        if (activity.isActive) {
            MyAlertDialog alertDialog = new MyAlertDialog();
            alertDialog.message = error;
            alertDialog.buttonText = activity.getString(R.string.ok);
            alertDialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new BookAppointmentDoctorAlertListener(alertDialog));
            AppUtils.hideProgress();
        }
    }
}
