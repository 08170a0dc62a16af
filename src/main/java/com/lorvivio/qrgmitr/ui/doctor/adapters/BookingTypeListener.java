/*
 * Receives the booking-type response for the appointment-history admission-advice form and fills
 * the owner adapter's booking-type spinner. On success it stores the response on the owner and
 * builds the option names with a leading hint row. In edit mode it preselects the type whose ID
 * matches the owner's selectedStatusIndex. It then attaches a selection listener carrying the
 * history row and the action. Errors are shown as a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.models.doctor.response.DrBookingTypePojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class BookingTypeListener implements DoctorAppointmentApi.BookingTypeListener {
    public final String action;
    public final DrAppointmentHistoryData history;
    public final AppointmentHistoryAdapter owner;

    public BookingTypeListener(AppointmentHistoryAdapter owner, DrAppointmentHistoryData history, String action) {
        this.owner = owner;
        this.history = history;
        this.action = action;
    }

    @Override
    public final void onSuccess(DrBookingTypePojo drBookingTypePojo) {
        AppUtils.hideProgress();
        // The response is stored even when unsuccessful, and the selection loop below reads it
        // back from the owner.
        this.owner.bookingType = drBookingTypePojo;

        // On an unsuccessful response nothing else changes: the spinner keeps its previous adapter
        // and listener.
        if (drBookingTypePojo.isSuccessful()) {
            AppointmentHistoryAdapter owner = this.owner;
            owner.options = new ArrayList<>();
            for (int i = 0; i < drBookingTypePojo.getDrBookingPojos().size(); i++) {
                owner.options.add(drBookingTypePojo.getDrBookingPojos().get(i).getBookingTypeName());
            }
            Context context = owner.context;
            // Progress is shown and then hidden straight away, so the indicator is hidden by the
            // end of this method.
            AppUtils.showProgress(context);
            ArrayList arrayList = owner.options;
            AppUtils.hideProgress();

            // Inserting the hint at index 0 shifts every name down by one, so booking type 2 in
            // the response becomes spinner row 3.
            arrayList.add(0, "Select Booking type");
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_row, arrayList);

            owner.bookTypeSpinner.setAdapter(arrayAdapter);
            boolean isEditMode = owner.isEditMode;
            String action = this.action;
            // An empty action counts as Edit. The match compares booking type IDs with
            // selectedStatusIndex, so that field holds a type ID, not a spinner position.
            if (isEditMode && (action.equalsIgnoreCase("Edit") || action.equalsIgnoreCase(""))) {
                // The spinner has a leading hint row, so the booking type at typeIndex is shown at typeIndex + 1.
                for (int typeIndex = 0; typeIndex < owner.bookingType.getDrBookingPojos().size(); typeIndex++) {
                    if (owner.bookingType.getDrBookingPojos().get(typeIndex).getBookingTypeId() == owner.selectedStatusIndex) {
                        owner.bookTypeSpinner.setSelection(typeIndex + 1);

                        break;
                    }
                }

            }
            owner.bookTypeSpinner.setOnItemSelectedListener(new BookingTypeSelectListener(owner, this.history, action));
        }
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(this.owner.context, message, Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
    }
}
