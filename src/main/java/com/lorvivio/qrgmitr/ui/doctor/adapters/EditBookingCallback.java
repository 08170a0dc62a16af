/*
 * Connects an edit action in the admission advise list to the edit flow of
 * AppointmentHistoryAdapter. When an advice is picked for editing, it switches the adapter to edit
 * mode and opens the advise dialog for the stored appointment with action "Edit" and the advice's
 * date and id. It then stores the surgery and booking type ids on the adapter and closes the list
 * dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;

import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;

public final class EditBookingCallback implements AdmissionAdviseAdapter.AdviseEditListener {
    public final AppointmentHistoryAdapter adapter;
    public final DrAppointmentHistoryData appointment;
    public final AlertDialog dialog;
    public final String appointmentType;

    public EditBookingCallback(
            AppointmentHistoryAdapter adapter,
            DrAppointmentHistoryData appointment,
            String appointmentType,
            AlertDialog dialog
    ) {
        this.adapter=adapter;
        this.appointment=appointment;
        this.appointmentType=appointmentType;
        this.dialog=dialog;
    }


    @Override
    public void onAdviseAction(String admissionDate, int surgeryTypeId, int bookingTypeId, int admissionAdviceId) {
        // Set first, so edit mode is already on while showAdviseDialog runs.
        adapter.isEditMode = true;
        adapter.showAdviseDialog(appointment,admissionDate,appointmentType,"Edit",admissionAdviceId);
        AppointmentHistoryAdapter ownerAdapter = adapter;
        // These ids are stored only after showAdviseDialog returns, so anything that dialog reads
        // from them during that call still sees the earlier values.
        ownerAdapter.selectedSurgeryTypeIndex = surgeryTypeId;
        ownerAdapter.selectedStatusIndex = bookingTypeId;
        // The list dialog closes last, after the edit dialog has been opened.
        dialog.dismiss();

    }




}
