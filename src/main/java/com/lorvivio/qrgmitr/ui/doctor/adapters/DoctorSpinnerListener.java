/*
 * Spinner listener that, when a doctor is picked, stores that doctor's id on the
 * TrackPatientAdapter and reloads the appointment details for the stored facility. If the entry
 * has an id, it also loads that doctor's facility slots. It then blanks the facility, doctor and
 * specialisation fields and restores their hints, so choices made for the previous doctor don't
 * linger.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;

public final class DoctorSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TrackPatientAdapter adapter;
    public final List<DoctorListData> doctors;

    public DoctorSpinnerListener(TrackPatientAdapter trackPatientAdapter, List<DoctorListData> list) {
        this.adapter = trackPatientAdapter;
        this.doctors = list;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        List<DoctorListData> list = this.doctors;
        // position indexes doctors, so the spinner's entries must be in the same order as this list.
        Integer doctorId = list.get(position).getDoctorId();
        TrackPatientAdapter trackPatientAdapter = this.adapter;
        // An entry without an id leaves no doctor picked (0) and loads no slots.
        trackPatientAdapter.selectedDoctorId = doctorId == null ? 0 : doctorId.intValue();
        TextView textView = trackPatientAdapter.facilityText;
        if (textView != null) {
            textView.setText("");
        }
        // Details reload on every selection, even when the entry has no id.
        trackPatientAdapter.loadAppointmentDetails(PreferenceUtils.getValue(0, "facility_id"), 0);
        if (doctorId != null) {
            trackPatientAdapter.loadFacilitySlots(0, doctorId.intValue());
        }
        // The doctor and specialisation fields are cleared after the loads start, so the user must
        // pick them again for the new doctor.
        trackPatientAdapter.doctorText.setText("");
        TextView doctorView = trackPatientAdapter.doctorText;
        if (doctorView != null) {
            doctorView.setHint("Select doctor");
        }
        TextView specialisationView = trackPatientAdapter.specialisationText;
        if (specialisationView != null) {
            specialisationView.setText("");
        }
        TextView specialisationHintView = trackPatientAdapter.specialisationText;
        if (specialisationHintView != null) {
            specialisationHintView.setHint("Select specialisation");
        }
    }

    /**
     * Nothing is reset when the selection is cleared.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
