/*
 * Handles a click on a row action from one of two adapters, with the kind fixed by the constructor
 * used: 0 for an admitted-patient row and 1 for an appointment-history row. For an admitted
 * patient whose discharge date still reads the placeholder text, the adapter's listener is told to
 * toggle the row. Otherwise a dialog asks whether to edit the estimated discharge date. For an
 * appointment dated today or later, it opens either a fresh admission-advice dialog or the list of
 * existing advice; older appointments only get a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 means target is a DrAdmittedPatientAdapter and payload is its PatientViewHolder; 1 means
     * target is an AppointmentHistoryAdapter and payload is the appointment date string.
     */
    public final int kind;
    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int position;

    public ActionClickListener(DrAdmittedPatientAdapter target, int position, DrAdmittedPatientAdapter.PatientViewHolder payload) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    public ActionClickListener(AppointmentHistoryAdapter owner, String message, int slot) {
        this.kind = 1;
        this.target = owner;
        this.payload = message;
        this.position = slot;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        RecyclerView.Adapter target = this.target;
        // Any kind other than 0 falls to the default branch, so only the two constructors keep the
        // casts below valid.
        switch (kind) {
            case 0:
                DrAdmittedPatientAdapter drAdmittedPatientAdapter = (DrAdmittedPatientAdapter) target;
                DrAdmittedPatientAdapter.PatientViewHolder patientViewHolder = (DrAdmittedPatientAdapter.PatientViewHolder) payload;
                // When the date reads "To be Added" in any letter case, no dialog appears and the
                // listener gets onToggle(position, true) instead.
                if (drAdmittedPatientAdapter.patients.get(position).getProbableDischargeDate().equalsIgnoreCase("To be Added")) {
                    drAdmittedPatientAdapter.listener.onToggle(position, true);
                    return;
                }
                LinearLayoutCompat linearLayoutCompat = patientViewHolder.eddLayout;
                AlertDialog.Builder builder = new AlertDialog.Builder(drAdmittedPatientAdapter.activity);
                View inflate = LayoutInflater.from(drAdmittedPatientAdapter.activity).inflate(R.layout.custom_dialogbox, null);
                builder.setView(inflate);
                AlertDialog dialog = builder.create();
                // A transparent window background lets the custom layout's own shape show instead
                // of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Not cancelable, so the dialog closes only through the cross, No or Yes handlers
                // attached below.
                dialog.setCancelable(false);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title_hint);
                textView.setText("Do you want to Edit the Estimated Discharge Date?");

                Button button = (Button) inflate.findViewById(R.id.btn_yes);
                Button button2 = (Button) inflate.findViewById(R.id.btn_no);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.img_cross);
                imageView.setOnClickListener(new DialogDismissClickListener(dialog));
                button2.setOnClickListener(new DialogCancelClickListener(dialog));
                // Yes receives the adapter, the dialog, this row's estimated-discharge layout and
                // its position, so the edit acts on this row alone.
                button.setOnClickListener(new CancelRecordClickListener(drAdmittedPatientAdapter, dialog, linearLayoutCompat, position));
                dialog.show();
                return;
            default:
                AppointmentHistoryAdapter appointmentHistoryAdapter = (AppointmentHistoryAdapter) target;
                String appointmentDate = (String) payload;
                // The date check is a static method on the adapter that takes the raw date string.
                if (AppointmentHistoryAdapter.isTodayOrFuture(appointmentDate)) {
                    List<DrAppointmentHistoryData> arrayList = appointmentHistoryAdapter.appointments;
                    // A zero advice value with a zero advice count means nothing has been issued
                    // yet. In that case a new dialog opens with edit mode off and empty strings
                    // for the two text arguments; otherwise the existing advice list is requested.
                    if (arrayList.get(position).getAdmissionAdvise() == 0 && arrayList.get(position).getAdmissionAdviseCount() == 0) {
                        appointmentHistoryAdapter.isEditMode = false;
                        appointmentHistoryAdapter.showAdviseDialog(arrayList.get(position), "", arrayList.get(position).getVisitId(), "", arrayList.get(position).getAdmissionAdviseId());
                        return;
                    }
                    // The progress indicator is shown here and is not hidden in this method.
                    AppUtils.showProgress(appointmentHistoryAdapter.context);
                    appointmentHistoryAdapter.showAdmissionAdviseList(arrayList.get(position), arrayList.get(position).getVisitId());
                    return;
                }
                Toast.makeText(appointmentHistoryAdapter.context, "You cannot issue admission advice for an appointment of an older date.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
