/*
 * Receives the surgery-type list for the track-patient adapter and prepares its surgery-name
 * field. On success it stores the response, sets isBusy to TRUE, rebuilds documentNames from the
 * service names and enables the field. When restoreSelection is set and the action is Edit or
 * empty, it restores the saved surgery by service ID. A TargetAndExtraClickDispatcher with code 3
 * and the surgery list is then attached to the field. On error it clears the chosen surgery and
 * the name list, disables the field, sets isBusy to FALSE and shows the error as a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.AdapterView;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryTypePojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.TargetAndExtraClickDispatcher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class SurgeryTypeLoadListener implements DoctorAppointmentApi.SurgeryTypeListener {
    /**
     * When this is false, no saved surgery is restored, even for Edit.
     */
    public final boolean restoreSelection;
    public final String action;
    public final TrackPatientAdapter host;

    public SurgeryTypeLoadListener(TrackPatientAdapter host, boolean restoreSelection, String action) {
        this.host = host;
        this.restoreSelection = restoreSelection;
        this.action = action;
    }

    @Override
    public final void onError(String error) {
        TrackPatientAdapter host = this.host;
        // A zero ID with an empty name means no surgery is chosen.
        host.selectedSurgeryId=0;
        host.selectedSurgeryName="";
        AppUtils.hideProgress();
        host.documentNames = new ArrayList();
        host.surgeryNameText.setText("");
        host.surgeryNameText.setEnabled(false);
        host.isBusy = Boolean.FALSE;
        Toast.makeText(host.activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(DrSurgeryTypePojo drSurgeryTypePojo) {
        AppUtils.hideProgress();
        TrackPatientAdapter trackAdmittedPatientFragment = this.host;
        trackAdmittedPatientFragment.surgeryTypePojo = drSurgeryTypePojo;
        // isBusy is set to TRUE before the success check, so an unsuccessful response leaves it
        // TRUE with the field unchanged.
        trackAdmittedPatientFragment.isBusy = Boolean.TRUE;
        if (drSurgeryTypePojo.isSuccessful()) {
            trackAdmittedPatientFragment.documentNames = new ArrayList();
            for (int i = 0; i < drSurgeryTypePojo.getDrSurgeryPojos().size(); i++) {
                trackAdmittedPatientFragment.documentNames.add(drSurgeryTypePojo.getDrSurgeryPojos().get(i).getServiceName());
            }
            trackAdmittedPatientFragment.surgeryNameText.setEnabled(true);
            List<DrSurgeryPojo> drSurgeryPojos = trackAdmittedPatientFragment.surgeryTypePojo.getDrSurgeryPojos();
            trackAdmittedPatientFragment.surgeryNameText.setHint("Select Surgery type");
            if (restoreSelection) {
                String action = this.action;
                // Kotlin's equals with ignoreCase true compares like equalsIgnoreCase but also
                // accepts a null action, which matches neither string. A savedSurgeryId of 0 means
                // there is nothing to restore.
                if ((kotlin.text.StringsKt.equals(action, "Edit", true) || kotlin.text.StringsKt.equals(action, "", true)) && trackAdmittedPatientFragment.savedSurgeryId != 0) {
                    for (int nameIndex = 0; nameIndex < trackAdmittedPatientFragment.documentNames.size(); nameIndex++) {
                        if (trackAdmittedPatientFragment.surgeryTypePojo.getDrSurgeryPojos().get(nameIndex).getServiceId() == trackAdmittedPatientFragment.savedSurgeryId) {
                            AdapterView adapterView = trackAdmittedPatientFragment.surgeryTypeSpinner;
                            // Without a spinner, the text field and the selected fields are still
                            // set below.
                            if (adapterView != null) {
                                // This is offset by one, so nameIndex 2 selects spinner row 3.
                                adapterView.setSelection(nameIndex+1);
                            }

                            trackAdmittedPatientFragment.surgeryNameText.setText(trackAdmittedPatientFragment.documentNames.get(nameIndex));
                            // isBusy turns FALSE only when the saved surgery is found; otherwise
                            // it stays TRUE from above.
                            trackAdmittedPatientFragment.isBusy = Boolean.FALSE;
                            // The selected pair takes the saved ID and its matched name, and
                            // onError resets the same pair to 0 and an empty string.
                            trackAdmittedPatientFragment.selectedSurgeryId = trackAdmittedPatientFragment.savedSurgeryId;
                            trackAdmittedPatientFragment.selectedSurgeryName = trackAdmittedPatientFragment.documentNames.get(nameIndex);
                            break;
                        }
                    }
                }
            }
            trackAdmittedPatientFragment.surgeryNameText.setOnClickListener(new TargetAndExtraClickDispatcher(3,trackAdmittedPatientFragment,drSurgeryPojos));

        }
    }
}
