/*
 * Submits the admission advice from a dialog: it checks three inputs in order and shows a toast
 * for the first one that fails, and otherwise converts both dates and sends the advice with the
 * ids of the history record. The AppointmentHistoryAdapter owner supplies the context, the booking
 * spinner and the surgery and booking selections, and AdmissionAdviceCallback receives the result
 * together with the dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class AdmissionSubmitListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AppointmentHistoryAdapter owner;
    public final TextView admissionDateView;
    public final TextView fromDateView;
    public final DrAppointmentHistoryData history;
    public final int selectedIndex;

    public AdmissionSubmitListener(AppointmentHistoryAdapter owner, TextView admissionDateView, TextView fromDateView, DrAppointmentHistoryData history, AlertDialog dialog, int selectedIndex) {
        this.owner = owner;
        this.admissionDateView = admissionDateView;
        this.fromDateView = fromDateView;
        this.history = history;
        this.dialog = dialog;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dlg = dialog;
        // The checks run as date, then booking type, then owner.isAdmissionAdviseFlag, and only
        // the first one that fails shows its toast.
        if (!admissionDateView.getText().toString().equals("")) {
            // The spinner's placeholder entry is the literal "Select Booking type", so leaving it
            // selected counts as no choice.
            if (!owner.bookTypeSpinner.getSelectedItem().equals("Select Booking type")) {
                // While owner.isAdmissionAdviseFlag is true, nothing is sent and the surgery-type
                // toast is shown instead.
                if (!owner.isAdmissionAdviseFlag) {
                    AppUtils.showProgressDialog(owner.context);
                    // Both fields hold day-month-year text with dashes and are sent reordered as
                    // year-month-day, so the digits stay the same but their order changes.
                    String fDate = AppUtils.convertDateFormat(fromDateView.getText().toString(), "dd-MM-yyyy", "yyyy-MM-dd");
                    String aDate = AppUtils.convertDateFormat(admissionDateView.getText().toString(), "dd-MM-yyyy", "yyyy-MM-dd");
                    String UHID = history.getUHID();
                    int appointmentId = history.getAppointmentId();
                    int isHIS = history.getIsHIS();
                    int isOnlineAppointment = history.getIsOnlineAppointment();
                    int encounterId = history.getEncounterId();
                    try {
                        Context context = owner.context;
                        // A null booking name is sent as an empty string, and the doctor id is
                        // read from preferences.
                        DoctorAppointmentApi.saveAdmissionAdvise(context, selectedIndex, fDate, PreferenceUtils.getInt(0, "DoctorId"), aDate,
                                owner.selectedSurgeryIndex, owner.selectedSurgeryName, owner.selectedBookIndex,
                                UHID, appointmentId, owner.selectedBookName == null ? "" : owner.selectedBookName, isHIS, isOnlineAppointment,
                                encounterId, new AdmissionAdviceCallback(owner, dlg));
                    } catch (Exception e) {
                        // If the call throws before it returns, the progress dialog shown above is
                        // hidden here so it does not stay on screen.
                        AppUtils.hideProgressDialog();
                        e.getMessage();
                    }
                } else {
                    Toast.makeText(owner.context, "Please Select Surgery Type.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(owner.context, "Please Select Booking Type.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.context, "Please Select Expected Admission date.", Toast.LENGTH_SHORT).show();
        }
    }
}
