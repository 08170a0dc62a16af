/*
 * Receives the surgery-type list for the appointment-history admission-advice form and sets up the
 * owner's surgery-name field. On success it stores the response, collects the service names into
 * labels and enables the field. In edit mode it restores the saved surgery by matching service
 * IDs. It then attaches an ActionClickListener with code 4 and the surgery list to the field. On
 * error it clears the chosen surgery, empties and disables the field, and shows the message.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryTypePojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.ActionClickListener;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class SurgeryTypeListener implements DoctorAppointmentApi.SurgeryTypeListener {
    public final String action;
    public final AppointmentHistoryAdapter owner;

    public SurgeryTypeListener(AppointmentHistoryAdapter owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onError(String message) {
        AppointmentHistoryAdapter appointmentHistoryAdapter = this.owner;
        // A zero ID with an empty name marks that no surgery is chosen; a successful restore below
        // sets the same pair.
        appointmentHistoryAdapter.selectedBookIndex = 0;
        appointmentHistoryAdapter.selectedBookName = "";
        AppUtils.hideProgress();
        appointmentHistoryAdapter.surgeryNameText.setText("");
        appointmentHistoryAdapter.surgeryNameText.setEnabled(false);
        // The flag is FALSE after an error and after a restored selection, and TRUE after a
        // successful load with nothing restored.
        appointmentHistoryAdapter.isAdmissionAdviseFlag = Boolean.FALSE;
        Toast.makeText(appointmentHistoryAdapter.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(DrSurgeryTypePojo drSurgeryTypePojo) {
        AppUtils.hideProgress();
        AppointmentHistoryAdapter appointmentHistoryAdapter = this.owner;
        appointmentHistoryAdapter.surgeryType = drSurgeryTypePojo;

        // An unsuccessful response leaves labels, the field and its click listener as they were;
        // only the stored response changes.
        if (drSurgeryTypePojo.isSuccessful()) {
            appointmentHistoryAdapter.labels = new ArrayList();
            for (int i = 0; i < drSurgeryTypePojo.getDrSurgeryPojos().size(); i++) {
                appointmentHistoryAdapter.labels.add(drSurgeryTypePojo.getDrSurgeryPojos().get(i).getServiceName());
            }
            appointmentHistoryAdapter.isAdmissionAdviseFlag = Boolean.TRUE;
            appointmentHistoryAdapter.surgeryNameText.setEnabled(true);
            List<DrSurgeryPojo> drSurgeryPojos = appointmentHistoryAdapter.surgeryType.getDrSurgeryPojos();
            appointmentHistoryAdapter.surgeryNameText.setHint("Select Surgery type");

            if (appointmentHistoryAdapter.isEditMode) {
                String action = this.action;
                // A selectedSurgeryTypeIndex of zero means there is nothing to restore, and an
                // empty action counts as Edit. That field holds a service ID, which is compared
                // with each entry's getServiceId.
                if ((action.equalsIgnoreCase("Edit") || action.equalsIgnoreCase("")) && appointmentHistoryAdapter.selectedSurgeryTypeIndex != 0) {
                    for (int labelIndex = 0; labelIndex < appointmentHistoryAdapter.labels.size(); labelIndex++) {
                        if (appointmentHistoryAdapter.surgeryType.getDrSurgeryPojos().get(labelIndex).getServiceId() == appointmentHistoryAdapter.selectedSurgeryTypeIndex) {
                            // The spinner is offset by one: the service at labelIndex 0 selects
                            // spinner row 1.
                            appointmentHistoryAdapter.surgeryTypeSpinner.setSelection(labelIndex + 1);
                            appointmentHistoryAdapter.surgeryNameText.setText(appointmentHistoryAdapter.labels.get(labelIndex));
                            appointmentHistoryAdapter.isAdmissionAdviseFlag = Boolean.FALSE;
                            // The restored surgery's ID and name go into selectedBookIndex and
                            // selectedBookName, the same fields that onError clears.
                            appointmentHistoryAdapter.selectedBookIndex = appointmentHistoryAdapter.selectedSurgeryTypeIndex;
                            appointmentHistoryAdapter.selectedBookName = appointmentHistoryAdapter.labels.get(labelIndex);
                            break;

                        }
                    }
                }
            }
            appointmentHistoryAdapter.surgeryNameText.setOnClickListener(new ActionClickListener(4, appointmentHistoryAdapter, drSurgeryPojos));

        }
    }
}
