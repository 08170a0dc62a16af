/*
 * Reacts to a selection in a spinner on DrViewAppointmentsActivity. Every selection first clears
 * the search box. Position 0 hides the appointment list and shows the no-record text. A later
 * position checks the network, and when offline shows a one-button MyAlertDialog whose callback
 * dismisses it.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.BookAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentFilterSelectListener implements AdapterView.OnItemSelectedListener {
    public final DrViewAppointmentsActivity activity;

    public AppointmentFilterSelectListener(DrViewAppointmentsActivity drViewAppointmentsActivity) {
        this.activity = drViewAppointmentsActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        final DrViewAppointmentsActivity drViewAppointmentsActivity = this.activity;
        // Clearing happens before the position check, so even choosing position 0 empties the
        // search box.
        drViewAppointmentsActivity.searchEdit.getText().clear();
        if (position > 0) {
            if (!AppUtils.isNetworkAvailable(drViewAppointmentsActivity)) {
                final MyAlertDialog dialog = new MyAlertDialog();
                dialog.message = drViewAppointmentsActivity.getString(R.string.error_internet_connection);
                dialog.buttonText = "Ok";
                // The dialog is shown through the activity's support fragment manager under
                // BookAppointmentActivity's class name as its tag.
                dialog.showDialog(drViewAppointmentsActivity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                });
            } else {
                String hospitalName = (String) drViewAppointmentsActivity.hospitalNames.get(position);
                // pendingItems is read one index lower than hospitalNames. For example, position 3
                // reads hospitalNames index 3 and pendingItems index 2.
                int selectedId = ((Integer) drViewAppointmentsActivity.pendingItems.get(position - 1)).intValue();
            }
        } else {
            drViewAppointmentsActivity.appointmentsRecycler.setVisibility(View.GONE);
            drViewAppointmentsActivity.noRecordText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        this.activity.getClass();
    }
}
