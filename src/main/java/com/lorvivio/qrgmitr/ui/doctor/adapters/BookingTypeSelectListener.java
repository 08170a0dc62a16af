/*
 * Reacts to a booking type picked in an appointment history row's spinner. It stores the chosen
 * type's id and name on the owning adapter, shows the progress dialog, then requests the surgery
 * list for the row's speciality and that type. The reply goes to a SurgeryTypeListener built with
 * the same adapter and key.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class BookingTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final AppointmentHistoryAdapter owner;
    public final DrAppointmentHistoryData history;
    public final String key;

    public BookingTypeSelectListener(AppointmentHistoryAdapter owner, DrAppointmentHistoryData history, String key) {
        this.owner = owner;
        this.history = history;
        this.key = key;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 is the spinner's placeholder entry
        if (pos <= 0) return;

        // Spinner entries are offset by one from getDrBookingPojos because of the placeholder, so
        // pos 3 reads list index 2.
        int bookId = owner.bookingType.getDrBookingPojos().get(pos - 1).getBookingTypeId();
        String bookName = owner.bookingType.getDrBookingPojos().get(pos - 1).getBookingTypeValue();

        // The id is stored on the adapter before the request because the call below reads it back
        // from there.
        owner.selectedSurgeryIndex = bookId;
        owner.selectedSurgeryName = bookName;

        AppUtils.showProgressDialog(owner.context);
        try {
            DoctorAppointmentApi.getSurgeryMasterDetails(
                    owner.context,
                    history.getSpecialityId(),
                    owner.selectedSurgeryIndex,
                    new SurgeryTypeListener(owner, key)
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
