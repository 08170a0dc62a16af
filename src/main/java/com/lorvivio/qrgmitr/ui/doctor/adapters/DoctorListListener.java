/*
 * Fills the host's doctor spinner from a group-doctors response and preselects the doctor named in
 * the given SpecialData. Names are listed in response order, so spinner position i is doctor i in
 * the data list. The DoctorSpinnerListener attached at the end receives that list to map
 * selections back to doctors. An error message is shown as a toast when it is not null.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.models.doctor.response.ReferDoctorPojo;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;

import java.util.ArrayList;
import java.util.List;

public final class DoctorListListener implements ReferralApi.GroupDoctorsCallback {
    public final TrackPatientAdapter host;
    public final SpecialData specialData;

    public DoctorListListener(TrackPatientAdapter host, SpecialData specialData) {
        this.host = host;
        this.specialData = specialData;
    }

    @Override
    public final void onSuccess(ReferDoctorPojo referDoctorPojo) {
        TrackPatientAdapter trackRadiologyDiagnosticFragment = this.host;

        ArrayList name = new ArrayList();
        for (int i = 0; i < referDoctorPojo.getData().size(); i++) {
            name.add(referDoctorPojo.getData().get(i).getDoctorName());
        }
        final List<DoctorListData> doctorDataModelList = referDoctorPojo.getData();
        int doctorId = this.specialData.getDoctorId();
        ArrayAdapter arrayAdapter = new ArrayAdapter(trackRadiologyDiagnosticFragment.activity, R.layout.spinner_row, name);
        trackRadiologyDiagnosticFragment.doctorSpinner.setAdapter(arrayAdapter);
        // This spinner has no hint row, so index goes straight to setSelection. The loop does not
        // stop at a match, so if several entries share the ID, the last one stays selected.
        for (int index = 0; index < name.size(); index++) {
            Integer listDoctorId = doctorDataModelList.get(index).getDoctorId();
            // Entries with a null doctor ID are skipped rather than unboxed.
            if (listDoctorId != null && doctorId == listDoctorId.intValue()) {
                trackRadiologyDiagnosticFragment.doctorSpinner.setSelection(index);
            }
        }
        AdapterView adapterView = trackRadiologyDiagnosticFragment.doctorSpinner;
        if (adapterView != null) {
            adapterView.setOnItemSelectedListener(new DoctorSpinnerListener(trackRadiologyDiagnosticFragment, doctorDataModelList));
        }
    }

    @Override
    public final void onError(String message) {
        if (message != null) {
            Toast.makeText(this.host.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
