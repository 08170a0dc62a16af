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
    public void onAdviseAction(String str, int i2, int i3, int i4) {
        adapter.isEditMode = true;
        adapter.showAdviseDialog(appointment,str,appointmentType,"Edit",i4);
        AppointmentHistoryAdapter adapter2 = adapter;
        adapter2.selectedSurgeryTypeIndex = i2;
        adapter2.selectedStatusIndex = i3;
        dialog.dismiss();

    }




}
