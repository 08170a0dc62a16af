/*
 * Reacts to hospital picks in the appointment spinner. Position 0 is the placeholder and brings
 * back the hint. Any other position, when the network is up, shows the doctor list, records the
 * selection and requests that hospital's doctors with BookAppointmentDoctorCallback. Without a
 * network an OK-only alert is shown instead.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorsApi;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class BookAppointmentSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BookAppointmentActivity activity;

    public BookAppointmentSpinnerListener(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The search box is emptied on every selection, including the placeholder.
        activity.searchInput.getText().clear();
        if (position > 0) {
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.doctorListView.setVisibility(View.VISIBLE);
                activity.hospitalHintView.setVisibility(View.GONE);
                AppUtils.showProgress(activity);
                activity.selectedHospitalId = activity.hospitalNames.get(position);
                // doctorBuffer has no placeholder row, so spinner position 3 reads doctorBuffer
                // index 2; the same value is the facility id sent to the API.
                activity.selectedIndex = activity.doctorBuffer.get(position - 1);
                int facilityId = activity.doctorBuffer.get(position - 1);
                try {
                    DoctorsApi.getDoctorsByHospital(activity, facilityId, true,
                            new BookAppointmentDoctorCallback(activity));
                } catch (Exception e) {
                    // If the request throws, the progress shown above is hidden only while the
                    // activity is still active.
                    if (activity.isActive) {
                        AppUtils.hideProgress();
                    }
                }
            } else {
                MyAlertDialog dialog = new MyAlertDialog();
                dialog.message = activity.getString(R.string.error_internet_connection);
                dialog.buttonText = "Ok";
                dialog.showDialog(activity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(),
                        new BookAppointmentDialogListener(dialog));
            }
        } else {
            activity.doctorListView.setVisibility(View.GONE);
            activity.hospitalHintView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
