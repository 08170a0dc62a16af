/*
 * Reacts to a spinner selection on DrNReferToPatientActivity. Every selection first clears the
 * outpatient search box. Position 0 hides the outpatient list. A later position checks the
 * network, and when offline shows a one-button MyAlertDialog whose callback dismisses it.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.BookAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReferSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DrNReferToPatientActivity activity;

    public ReferSpinnerListener(DrNReferToPatientActivity drNReferToPatientActivity) {
        this.activity = drNReferToPatientActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        final DrNReferToPatientActivity drNReferToPatientActivity = this.activity;
        // Clearing comes before the position check, so selecting position 0 also empties the
        // search text.
        drNReferToPatientActivity.outPatientSearch.getText().clear();
        if (position > 0) {
            if (!AppUtils.isNetworkAvailable(drNReferToPatientActivity)) {
                final MyAlertDialog dialog = new MyAlertDialog();
                dialog.message = drNReferToPatientActivity.getString(R.string.error_internet_connection);
                dialog.buttonText = "Ok";
                // The alert is shown through the activity's support fragment manager, tagged with
                // BookAppointmentActivity's class name.
                dialog.showDialog(drNReferToPatientActivity.getSupportFragmentManager(), BookAppointmentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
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
                String hospitalName = (String) drNReferToPatientActivity.outPatientCache.get(position);
                // outPatientItems is read one index below outPatientCache. For example, position 2
                // reads outPatientCache index 2 and outPatientItems index 1.
                int selectedId = ((Integer) drNReferToPatientActivity.outPatientItems.get(position - 1)).intValue();
            }
        } else {
            // Unlike the appointment filter on DrViewAppointmentsActivity, position 0 only hides
            // the list and does not show a no-record message.
            drNReferToPatientActivity.outPatientList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        this.activity.getClass();
    }
}
