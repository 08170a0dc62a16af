/*
 * RecyclerView adapter for planned discharges. Each row shows UHID, encounter, bed, patient name,
 * probable discharge date and summary status, and its edit, notes and discharge-date areas get
 * click handlers that receive this adapter. The adapter owns a list that setData replaces in full,
 * and rows are bound by position straight from that list. Summary fields decide whether the report
 * name and the edit control show. A "Finalize" status tints the row, and the critical lab result
 * flag drives both a flag icon and a red status strip.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.InflateJsonHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrPlannedDisChargerData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrDischargesPlannedActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Extends the raw Adapter type, so onBindViewHolder has to cast each holder to
 * PlannedDischargeViewHolder.
 */
public final class DrDischargesPlannedAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final DrDischargesPlannedAdapter.PositionListener listener;

    /**
     * Created empty in the constructor and changed in this class only by setData; rows read it
     * each time they are bound.
     */
    public final ArrayList<DrPlannedDisChargerData> items;

    /**
     * Finds the row's views once when the row is inflated, so binding only sets values and
     * visibility.
     */
    public static final class PlannedDischargeViewHolder extends RecyclerView.ViewHolder {

        public final TextView uhidText;

        public final TextView dischargeDateText;

        public final TextView encounterNoText;

        public final TextView patientNameText;

        public final TextView bedNoText;

        public final ImageView flagImage;

        public final LinearLayout notesLayout;

        public final LinearLayout dischargeDateLayout;

        public final LinearLayout editSummaryLayout;

        public final TextView statusText;

        public final RelativeLayout viewLayout;

        public final View statusColorView;

        public final TextView reportNameText;

        public PlannedDischargeViewHolder(View itemView) {
            super(itemView);
            ImageView editImage = (ImageView)itemView.findViewById(R.id.im_edit_dis);
            ImageView estimateImage = (ImageView)itemView.findViewById(R.id.im_estimate_dis);
            ImageView docNoteImage = (ImageView)itemView.findViewById(R.id.im_doc_note);
            this.uhidText = (TextView)itemView.findViewById(R.id.tv_uhid);
            this.dischargeDateText = (TextView)itemView.findViewById(R.id.tv_p_disChargerDate);
            this.encounterNoText = (TextView)itemView.findViewById(R.id.tv_encounter_no);
            this.patientNameText = (TextView)itemView.findViewById(R.id.tv_patient_name);
            this.bedNoText = (TextView)itemView.findViewById(R.id.tv_bed_no);
            this.flagImage = (ImageView)itemView.findViewById(R.id.im_flag);
            this.notesLayout = (LinearLayout)itemView.findViewById(R.id.ll_notes);
            this.dischargeDateLayout = (LinearLayout)itemView.findViewById(R.id.ll_dischargeDate);
            this.editSummaryLayout = (LinearLayout)itemView.findViewById(R.id.ll_edit_summary);
            this.statusText = (TextView)itemView.findViewById(R.id.tv_status);
            this.viewLayout = (RelativeLayout)itemView.findViewById(R.id.rl_view);
            this.statusColorView = itemView.findViewById(R.id.v_status_color);
            this.reportNameText = (TextView)itemView.findViewById(R.id.txtReportName);
        }
    }

    /**
     * Clears then copies and then rebinds all rows. If the adapter's own items list is passed in,
     * it ends up empty, because it is cleared before the copy.
     */
    public final void setData(List<DrPlannedDisChargerData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        DrDischargesPlannedAdapter.PlannedDischargeViewHolder dischargeHolder = (DrDischargesPlannedAdapter.PlannedDischargeViewHolder)parent;
        // The UHID goes through String.valueOf, so a value that is not text can still be shown.
        String cellText = String.valueOf(items.get(position).getUhid());

        dischargeHolder.uhidText.setText((CharSequence)cellText);
        cellText = items.get(position).getEncounterNo();
        dischargeHolder.encounterNoText.setText((CharSequence)cellText);
        cellText = items.get(position).getCurrentBedNo();
        dischargeHolder.bedNoText.setText((CharSequence)cellText);
        cellText = items.get(position).getPatientName();
        dischargeHolder.patientNameText.setText((CharSequence)cellText);
        cellText = items.get(position).getProbableDischargeDate();
        dischargeHolder.dischargeDateText.setText((CharSequence)cellText);
        cellText = items.get(position).getSummaryStatus();
        dischargeHolder.statusText.setText((CharSequence)cellText);
        // Cleared first because holders are reused; otherwise a row without a report name could
        // keep the name bound from an earlier row.
        dischargeHolder.reportNameText.setText((CharSequence)"");
        if (items.get(position).getIsSummaryAvailable() == 1) {
            // getReportName must not be null when a summary exists. An empty name leaves the text
            // view cleared.
            int reportNameLength = items.get(position).getReportName().length();
            boolean reportNameEmpty = reportNameLength == 0;
            if (!reportNameEmpty) {
                cellText = items.get(position).getReportName();
                dischargeHolder.reportNameText.setText((CharSequence)cellText);
            }

        }

        // the summary can only be edited when one is available and has an id
        int summaryAvailable = items.get(position).getIsSummaryAvailable();
        LinearLayout editSummary;

        if (summaryAvailable == 1) {
            boolean hasSummaryId = items.get(position).getSummaryID() != 0;
            if (!hasSummaryId) {
                editSummary = dischargeHolder.editSummaryLayout;
                // INVISIBLE keeps the space of the edit control, so rows with and without it keep
                // the same layout.
                editSummary.setVisibility(View.INVISIBLE);
            } else {
                editSummary = dischargeHolder.editSummaryLayout;
                editSummary.setVisibility(View.VISIBLE);
            }
        } else {
            editSummary = dischargeHolder.editSummaryLayout;
            editSummary.setVisibility(View.INVISIBLE);
        }

        // Compared ignoring case, so "finalize" or "FINALIZE" also tint the row.
        boolean finalized = StringsKt.equals(items.get(position).getSummaryStatus(), "Finalize", true);
        if (finalized) {
            // Both branches set a color because holders are reused; a recycled finalized row has
            // to be reset to white.
            dischargeHolder.viewLayout.setBackgroundColor(Color.parseColor("#ced1ea"));
        } else {
            dischargeHolder.viewLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        LinearLayout editLayout = dischargeHolder.editSummaryLayout;
        // The row position is captured when the row is bound and goes to the edit handler together
        // with this adapter.
        DashboardClickListener editClickListener = new DashboardClickListener(position, 3, this);
        editLayout.setOnClickListener((View.OnClickListener)editClickListener);
        int criticalLabResult = items.get(position).getCriticalLabResult();
        ImageView flagImage;
        // A value of 1 shows the flag; any other value hides it as INVISIBLE, which keeps its
        // space.
        if (criticalLabResult == 1) {

            flagImage = dischargeHolder.flagImage;
            flagImage.setVisibility(View.VISIBLE);
        } else {

            flagImage = dischargeHolder.flagImage;
            flagImage.setVisibility(View.INVISIBLE);
        }

        criticalLabResult = items.get(position).getCriticalLabResult();
        View statusColorView;
        // The same flag drives the strip. Unlike the icon, the strip is hidden with GONE, which
        // frees its space, and it is reset to white for reuse.
        if (criticalLabResult == 1) {
            statusColorView = dischargeHolder.statusColorView;
            statusColorView.setBackgroundColor(Color.parseColor("#FF0000"));
            statusColorView.setVisibility(View.VISIBLE);
        } else {
            statusColorView = dischargeHolder.statusColorView;
            statusColorView.setVisibility(View.GONE);
            statusColorView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Unlike the other two handlers, the notes handler gets this adapter but no row position.
        DispatchingClickListener notesClickListener = new DispatchingClickListener(9, this);
        LinearLayout notesLayout = dischargeHolder.notesLayout;
        notesLayout.setOnClickListener((View.OnClickListener)notesClickListener);
        LinearLayout dischargeDateLayout = dischargeHolder.dischargeDateLayout;
        ClickAdapter dateClickListener = new ClickAdapter(this, position, 3);
        dischargeDateLayout.setOnClickListener((View.OnClickListener)dateClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        View rowView = InflateJsonHelpers.inflateItem(viewGroup, R.layout.old_planned_discharge_layout, viewGroup, false);
        return (RecyclerView.ViewHolder)(new DrDischargesPlannedAdapter.PlannedDischargeViewHolder(rowView));
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        return (size);
    }

    public interface PositionListener {
        void onItemClick(int position);
    }

    /**
     * The activity's PositionListener is stored as this adapter's listener, so it receives the item
     * clicks.
     */
    public DrDischargesPlannedAdapter(Context context, PositionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }
}
