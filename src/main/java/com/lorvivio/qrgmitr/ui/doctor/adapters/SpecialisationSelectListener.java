/*
 * Reacts to a booking type picked in a track patient spinner. It stores the type id and value on
 * the adapter, clears any surgery spinner contents, and requests surgery master details for this
 * row's specialisation and that type. The reply goes to a SurgeryTypeLoadListener carrying the
 * same refresh flag and tag.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SpecialisationSelectListener implements AdapterView.OnItemSelectedListener {
    public final TrackPatientAdapter adapter;
    public final SpecialData specialisation;
    public final boolean refresh;
    public final String tag;

    public SpecialisationSelectListener(TrackPatientAdapter adapter, SpecialData specialisation, boolean refresh, String tag) {
        this.adapter = adapter;
        this.specialisation = specialisation;
        this.refresh = refresh;
        this.tag = tag;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 is the spinner's placeholder entry
        if (pos <= 0) return;

        // Entries are read at pos - 1 to skip the placeholder, so pos 1 is the first booking type.
        adapter.bookingTypeId = adapter.bookingTypePojo.getDrBookingPojos().get(pos - 1).getBookingTypeId();
        adapter.bookingTypeValue = adapter.bookingTypePojo.getDrBookingPojos().get(pos - 1).getBookingTypeValue();

        AppUtils.showProgressDialog(adapter.activity);

        if (adapter.surgeryTypeSpinner != null) {
            // Clearing the adapter removes the previous type's surgery choices while the new list
            // loads.
            adapter.surgeryTypeSpinner.setAdapter(null);
        }

        int specialisationId = specialisation.getSpecialisationId();
        try {
            // The specialisation id is sent as a String built from its int value.
            DoctorAppointmentApi.getSurgeryMasterDetails(
                    adapter.activity,
                    String.valueOf(specialisationId),
                    adapter.bookingTypeId,
                    new SurgeryTypeLoadListener(adapter, refresh, tag)
            );
        } catch (Exception e) {
            AppUtils.hideProgressDialog();
            e.getMessage();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
