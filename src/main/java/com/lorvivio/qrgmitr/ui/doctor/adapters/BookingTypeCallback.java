/*
 * Loads the booking types sent by the server into the TrackPatientAdapter's booking type spinner.
 * On success it stores the whole reply and a fresh list of names on that adapter and puts a hint
 * row in front. In edit mode it preselects the entry whose id matches the adapter's
 * selectedBookingTypeId. It then attaches a SpecialisationSelectListener built from the same
 * patient, edit flag and action, which chains the next selection step onto this one.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrBookingTypePojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class BookingTypeCallback implements DoctorAppointmentApi.BookingTypeListener {
    public final TrackPatientAdapter presenter;
    public final SpecialData patientData;
    public final boolean isEdit;
    public final String action;

    public BookingTypeCallback(
            TrackPatientAdapter presenter,
            SpecialData patientData,
            boolean isEdit,
            String action
    ) {
        this.presenter = presenter;
        this.patientData = patientData;
        this.isEdit = isEdit;
        this.action = action;
    }


    @Override
    public void onError(String errorMessage) {
        Toast.makeText(presenter.activity, errorMessage, Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();

    }

    @Override
    public void onSuccess(DrBookingTypePojo drBookingTypePojo) {
        AppUtils.hideProgress();
        // The reply is stored before the success check, so even an unsuccessful reply replaces the
        // earlier one.
        presenter.bookingTypePojo = drBookingTypePojo;
        // collect the booking type names for the spinner
        if (drBookingTypePojo.isSuccessful()) {
            // A new list is created for every reply, so repeated replies do not add the same names
            // twice.
            presenter.attachmentNames = new ArrayList<>();
            int size1 = drBookingTypePojo.getDrBookingPojos().size();
            for (int i = 0; i < size1; i++) {
                presenter.attachmentNames.add(drBookingTypePojo.getDrBookingPojos().get(i).getBookingTypeName());
            }
            AppUtils.showProgress(presenter.activity);
            ArrayList<String> bookingTypes = presenter.attachmentNames;
            AppUtils.hideProgress();
            // The hint is inserted into the same list object that presenter.attachmentNames refers
            // to, so that field holds the hint as well.
            bookingTypes.add(0, "Select Booking type");
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(presenter.activity, R.layout.spinner_row, bookingTypes);
            // When the adapter has no spinner, the names are still stored, but nothing is shown,
            // selected or chained.
            if (presenter.bookingTypeSpinner != null) {
                presenter.bookingTypeSpinner.setAdapter(typeAdapter);
            }
            // preselect the current booking type; spinner positions are shifted by the hint row
            if (isEdit && (StringsKt.equals(action, "Edit", true) || StringsKt.equals(action, "", true))) {
                int size2 = presenter.bookingTypePojo.getDrBookingPojos().size();
                for (int j = 0; j < size2; j++) {
                    if (presenter.bookingTypePojo.getDrBookingPojos().get(j).getBookingTypeId() == presenter.selectedBookingTypeId) {
                        if (presenter.bookingTypeSpinner != null) {
                            // Example: if the match is the third reply entry (j = 2), spinner
                            // position 3 is selected, because position 0 holds the hint.
                            presenter.bookingTypeSpinner.setSelection(j + 1);
                        }
                        break;
                    }
                }
            }
            if (presenter.bookingTypeSpinner != null) {
                // The next step receives the same patient, edit flag and action that this callback
                // was built with.
                presenter.bookingTypeSpinner.setOnItemSelectedListener(new SpecialisationSelectListener(presenter, patientData, isEdit, action));
            }
        }

    }
}
