/*
 * Handles a click on one row of AppointmentHistoryAdapter by starting a screen for that row's
 * appointment. The row index and an action type are fixed when the listener is built. At click
 * time the appointment is read from the adapter's current appointments list at that index, so the
 * list must still hold that row. One branch sends date, UHID and referral extras to the documents
 * screen, and the other passes the whole appointment with its flags and the adapter's filter
 * status.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewUploadDocActivity;

public final class AppointmentItemClickListener implements View.OnClickListener {

    public final int type;
    public final AppointmentHistoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View it) {
        int type = this.type;
        int position = this.position;
        AppointmentHistoryAdapter adapter = this.adapter;
        Intent intent;
        // type 0 opens the uploaded documents, any other type the tele-consultation screen
        switch(type) {
            case 0:
                Context context = adapter.context;
                intent = new Intent(context, DrViewUploadDocActivity.class);
                intent.putExtra("FormatDate", adapter.appointments.get(position).getAppointmentDate());
                intent.putExtra("Appointment_UHID", adapter.appointments.get(position).getUHID());
                intent.putExtra("isReferTo", adapter.appointments.get(position).getIsReferredTo());
                intent.putExtra("dateFlag", true);
                intent.putExtra("isReferal", true);
                intent.putExtra("IsFromViewDocuments", false);
                if (adapter.appointments.get(position).getIsReferredTo() == 1) {
                    // The referring doctor id is added only when the referral flag is 1; otherwise
                    // the extra is absent and the documents screen gets no referring doctor.
                    intent.putExtra("ReferedByDoctorId", adapter.appointments.get(position).getReferedByDoctorId());
                }

                context.startActivity(intent);
                break;
            default:
                context = adapter.context;
                intent = new Intent(context, DrTeleConsultationActivity.class);
                // The whole appointment object goes into the intent, so its type must be one that
                // putExtra accepts, such as Parcelable or Serializable.
                intent.putExtra("appointment", adapter.appointments.get(position));
                intent.putExtra("AdmissionType", "OP");
                // The adapter's filter status is read when the click happens, not when the
                // listener is built.
                intent.putExtra("Type", adapter.filterStatus);
                intent.putExtra("IsHIS", adapter.appointments.get(position).getIsHIS());
                intent.putExtra("IsOnlineApp", adapter.appointments.get(position).getIsOnlineAppointment());
                intent.putExtra("EncounterId", adapter.appointments.get(position).getEncounterId());
                context.startActivity(intent);
        }
    }

    /**
     * The parameters come in a different order from the fields: the adapter, then the row
     * position, then the action type.
     */
    public AppointmentItemClickListener(AppointmentHistoryAdapter appointmentHistoryAdapter, int rowPosition, int actionType) {
        this.type = actionType;
        this.adapter = appointmentHistoryAdapter;
        this.position = rowPosition;
    }
}
