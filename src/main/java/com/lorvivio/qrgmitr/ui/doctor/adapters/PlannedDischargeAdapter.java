/*
 * Binds planned-discharge patient rows to a RecyclerView, one row per DrPlannedDisChargerData
 * entry in `items`. Each row shows UHID, encounter number, bed, patient name, probable discharge
 * date and summary status. The same entry also decides the status color, the row background, and
 * whether the flag, edit-summary and discharge-date controls are shown. The adapter creates
 * `items` empty and owns it, so callers fill it and then notify the adapter. Clicks on notes,
 * discharge date, edit summary, report image and status go to separate listener objects. Most of
 * them are built with this adapter, the bound position and an action code.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrPlannedDisChargerData;
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity.DischargeAdapterListener;

import java.util.ArrayList;

public final class PlannedDischargeAdapter extends RecyclerView.Adapter {
    public final PlannedDischargeListener listener;
    public final Context context;
    /**
     * Final and created empty in the constructor. Contents change only through callers adding or
     * clearing entries, never by swapping the list.
     */
    public final ArrayList<DrPlannedDisChargerData> items;
    /**
     * Holds the same object as `context`, kept with its concrete activity type.
     */
    public final DrAdmittedPatientActivity activity;

    public PlannedDischargeAdapter(DrAdmittedPatientActivity context, DischargeAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        activity = context;
        items = new ArrayList<>();
    }

    public static final class PlannedDischargeViewHolder extends RecyclerView.ViewHolder {
        public final TextView uhidView;
        public final TextView dischargeDateView;
        public final TextView encounterNoView;
        public final TextView patientNameView;
        public final TextView bedNoView;
        public final ImageView flagView;
        public final LinearLayout notesLayout;
        public final LinearLayout dischargeDateLayout;
        public final LinearLayout editSummaryLayout;
        public final TextView statusView;
        public final TextView reportNameView;
        public final RelativeLayout rowLayout;
        public final View statusColorView;
        public final ImageView viewReportImage;

        public PlannedDischargeViewHolder(View itemView) {
            super(itemView);
            ImageView editSummary = itemView.findViewById(R.id.im_edit_dis);
            ImageView viewSummary = itemView.findViewById(R.id.im_estimate_dis);
            ImageView doctorNote = itemView.findViewById(R.id.im_doc_note);
            uhidView = itemView.findViewById(R.id.tv_uhid);
            dischargeDateView = itemView.findViewById(R.id.tv_p_disChargerDate);
            encounterNoView = itemView.findViewById(R.id.tv_encounter_no);
            patientNameView = itemView.findViewById(R.id.tv_patient_name);
            bedNoView = itemView.findViewById(R.id.tv_bed_no);
            flagView = itemView.findViewById(R.id.im_flag);
            notesLayout = itemView.findViewById(R.id.ll_notes);
            dischargeDateLayout = itemView.findViewById(R.id.ll_dischargeDate);
            editSummaryLayout = itemView.findViewById(R.id.ll_edit_summary);
            statusView = itemView.findViewById(R.id.tv_status);
            reportNameView = itemView.findViewById(R.id.txtReportName);
            rowLayout = itemView.findViewById(R.id.rl_view);
            statusColorView = itemView.findViewById(R.id.v_status_color);
            viewReportImage = itemView.findViewById(R.id.imgViewReport);
        }
    }

    public interface PlannedDischargeListener {
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflates the row layout into the parent without attaching it
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(viewGroup, R.layout.planned_discharge_layout, viewGroup, false);

        return new PlannedDischargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position_bed) {
        // Rows are recycled, so each view state below is set in both branches. Setting it in only
        // one branch would let a reused row keep the previous patient's color or visibility.
        PlannedDischargeViewHolder viewHolder = (PlannedDischargeViewHolder) holder;

        // set summary status color
        if (items.get(position_bed).getSummaryStatusColor() != null && !(items.get(position_bed).getSummaryStatusColor().length() == 0)) {
            viewHolder.statusView.setTextColor(Color.parseColor(items.get(position_bed).getSummaryStatusColor()));
        } else {
            viewHolder.statusView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.black));
        }

        // String.valueOf makes sure plain text reaches setText. If the UHID were numeric,
        // setText(int) would treat it as a resource id.
        String strUHID = String.valueOf(items.get(position_bed).getUhid());
        viewHolder.uhidView.setText(strUHID);

        String strEncounterNo = (items.get(position_bed).getEncounterNo());
        viewHolder.encounterNoView.setText(strEncounterNo);

        String strCurrentBedNo = (items.get(position_bed).getCurrentBedNo());
        viewHolder.bedNoView.setText(strCurrentBedNo);

        String strPatientName = (items.get(position_bed).getPatientName());
        viewHolder.patientNameView.setText(strPatientName);

        String strProbableDisChargerDate = (items.get(position_bed).getProbableDischargeDate());
        viewHolder.dischargeDateView.setText(strProbableDisChargerDate);

        viewHolder.statusView.setText(items.get(position_bed).getSummaryStatus());

        // A summary counts as available only when getIsSummaryAvailable is 1 and the report name
        // is non-empty. Otherwise the report name view is cleared.
        if (items.get(position_bed).getIsSummaryAvailable() == 1 && !(items.get(position_bed).getReportName().length() == 0)) {
            String strReportName = (items.get(position_bed).getReportName());
            viewHolder.reportNameView.setText(strReportName);
        } else {
            viewHolder.reportNameView.setText("");
        }

        // INVISIBLE rather than GONE keeps the discharge-date area's space, so row height and
        // alignment stay the same whichever way the flag goes.
        if (items.get(position_bed).isEddVisible()) {
            viewHolder.dischargeDateLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dischargeDateLayout.setVisibility(View.INVISIBLE);
        }

        // Both conditions are required. For example, a summary available flag of 1 with a summary
        // ID of 0 leaves the edit control hidden.
        if (items.get(position_bed).getIsSummaryAvailable() == 1 && items.get(position_bed).getSummaryID() != 0) {
            viewHolder.editSummaryLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editSummaryLayout.setVisibility(View.INVISIBLE);
        }

        // Kotlin's equals with ignoreCase true matches "finalize" or "FINALIZE" too. A null status
        // compares false and gets the default background.
        if (kotlin.text.StringsKt.equals(items.get(position_bed).getSummaryStatus(), "Finalize", true)) {
            viewHolder.rowLayout.setBackgroundColor(Color.parseColor("#ced1ea"));
        } else {
            viewHolder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The edit-summary control and the report image use the same listener class, told apart by
        // codes 0 and 1.
        viewHolder.editSummaryLayout.setOnClickListener(new PlannedDischargeClickListener(this, position_bed, 0));

        // A critical lab result of exactly 1 shows the flag. Any other value, including values
        // above 1, hides it.
        if (items.get(position_bed).getCriticalLabResult() == 1) {
            viewHolder.flagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.flagView.setVisibility(View.INVISIBLE);
        }

        // The flag is only made INVISIBLE, but the status color strip is set to GONE, so its space
        // collapses when there is no critical result.
        if (items.get(position_bed).getCriticalLabResult() == 1) {
            viewHolder.statusColorView.setBackgroundColor(Color.parseColor("#FF0000"));
            viewHolder.statusColorView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusColorView.setVisibility(View.GONE);
            viewHolder.statusColorView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The status text is made clickable only when the status equals "Finalise", ignoring case.
        // For every other status the view is marked not clickable.
        if ((kotlin.text.StringsKt.equals(items.get(position_bed).getSummaryStatus(), "Finalise", true))) {
            viewHolder.statusView.setClickable(true);
            viewHolder.statusView.setOnClickListener(new LoginScreenClickListener(0));
        } else {
            viewHolder.statusView.setClickable(false);
        }


        // Unlike the other row listeners, the notes listener is built with code 10 and the adapter
        // but no row position.
        viewHolder.notesLayout.setOnClickListener(new ClickDispatcher(10, this));
        viewHolder.dischargeDateLayout.setOnClickListener(new DashboardClickListener(position_bed, 1, this));
        viewHolder.viewReportImage.setOnClickListener(new PlannedDischargeClickListener(this,
                position_bed, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
