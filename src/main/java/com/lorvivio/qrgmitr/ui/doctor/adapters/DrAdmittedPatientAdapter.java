/*
 * RecyclerView adapter for a doctor's admitted patients. Each row shows UHID, encounter, name and
 * bed, colours the discharge-summary status and marks critical lab results with a red bar. It also
 * shows referral labels and the expected discharge date (EDD). setPatients replaces the whole list
 * and redraws it. Row taps, the EDD area, the referral label and the report views each get a
 * listener built with this adapter and the row position; the EDD listener also gets the holder.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity;

import java.util.ArrayList;
import java.util.List;

public final class DrAdmittedPatientAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Callback that takes a row position and a visibility flag; it is supplied at construction.
     */
    public final OnRowToggleListener listener;
    public final ArrayList<DrPatientDetailData> patients = new ArrayList<>();

    public interface OnRowToggleListener {
        void onToggle(int position, boolean isVisible);
    }

    public DrAdmittedPatientAdapter(Activity ctx, Context context, OnRowToggleListener callback) {
        activity = ctx;
        this.listener = callback;
        // The context must be a DrAdmittedPatientActivity, or this cast throws ClassCastException.
        DrAdmittedPatientActivity obj = (DrAdmittedPatientActivity) context;
    }

    /**
     * Copies the given items into patients rather than keeping the caller's list, then redraws
     * every row. An empty list clears the screen, while null makes addAll throw.
     */
    public final void setPatients(List<DrPatientDetailData> patients) {
        this.patients.clear();
        this.patients.addAll(patients);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.my_admitted_patients_row_dr, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PatientViewHolder holder = (PatientViewHolder) viewHolder;
        // A non-empty colour string must be one Color.parseColor accepts, such as "#FF0000", or
        // binding throws IllegalArgumentException. A null or empty value falls back to black. The
        // text is bold in both cases.
        if (patients.get(position).getSummaryStatusColor() != null && !patients.get(position).getSummaryStatusColor().isEmpty()) {
            holder.summaryStatusText.setTextColor(Color.parseColor(patients.get(position).getSummaryStatusColor()));
            holder.summaryStatusText.setTypeface(holder.summaryStatusText.getTypeface(), Typeface.BOLD);
        } else {
            holder.summaryStatusText.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            holder.summaryStatusText.setTypeface(holder.summaryStatusText.getTypeface(), Typeface.BOLD);
        }
        holder.uhidText.setText(patients.get(position).getUHID());
        holder.encounterNoText.setText(patients.get(position).getEncounterNo());
        holder.patientNameText.setText(patients.get(position).getPatientName());
        holder.bedNoText.setText(patients.get(position).getBedNo());
        // INVISIBLE rather than GONE keeps the EDD area's space, so rows stay aligned whether or
        // not it shows.
        if (patients.get(position).isEddVisible()) {
            holder.eddLayout.setVisibility(View.VISIBLE);
        } else {
            holder.eddLayout.setVisibility(View.INVISIBLE);
        }
        // Only a flag of exactly 1 shows the red bar. Otherwise the bar is reset to white and
        // hidden, because a holder can be rebound with different data.
        if (patients.get(position).getCriticalLabResult() == 1) {
            holder.statusColorView.setBackgroundColor(Color.parseColor("#FF0000"));
            holder.statusColorView.setVisibility(View.VISIBLE);
        } else {
            holder.statusColorView.setVisibility(View.GONE);
            holder.statusColorView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (patients.get(position).isReferredBy() || patients.get(position).isReferredTo()) {
            holder.referredImage.setVisibility(View.GONE);
        } else {
            holder.referredImage.setVisibility(View.GONE);
        }
        // Each listener captures the position at bind time; the notifyDataSetChanged call in
        // setPatients rebinds the rows so positions stay current.
        holder.referredByView.setOnClickListener(new ClickActionListener(this, position, 0));
        holder.itemView.setOnClickListener(new ClickAdapter(this, position, 0));
        holder.eddLayout.setOnClickListener(new ActionClickListener(this, position, holder));
        // The three referral blocks run in order, and later ones override earlier ones. Traced:
        // referred-to only shows just the referred-to label; referred-by only shows the out and by
        // labels; both flags show all three; neither shows only the by label.
        if (patients.get(position).isReferredTo()) {
            holder.referredToView.setVisibility(View.VISIBLE);
            holder.referredOutView.setVisibility(View.GONE);
            holder.referredByView.setVisibility(View.GONE);
        } else {
            holder.referredToView.setVisibility(View.GONE);
            holder.referredOutView.setVisibility(View.GONE);
        }
        if (patients.get(position).isReferredBy()) {
            holder.referredOutView.setVisibility(View.VISIBLE);
            holder.referredByView.setVisibility(View.VISIBLE);
        } else {
            holder.referredOutView.setVisibility(View.GONE);
        }
        if (!patients.get(position).isReferredBy() && !patients.get(position).isReferredTo()) {
            holder.referredByView.setVisibility(View.VISIBLE);
        }
        // The date text must not be null, since equalsIgnoreCase is called on it. The literal "To
        // be Added", in any case, marks a missing EDD: it gets the highlight colour and an "Add
        // EDD" button. Any other text counts as a set date to edit.
        holder.dischargeDateText.setText(patients.get(position).getProbableDischargeDate());
        if (patients.get(position).getProbableDischargeDate().equalsIgnoreCase("To be Added")) {
            holder.dischargeDateText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.coupon_border_color));
            holder.dischargeDateButtonText.setText("Add EDD");
        } else {
            holder.dischargeDateButtonText.setText("Edit EDD");
            holder.dischargeDateText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
        }
        // Only the status "Finalise", compared ignoring case, makes the status text clickable;
        // getSummaryStatus must not be null here.
        if (patients.get(position).getSummaryStatus().equalsIgnoreCase("Finalise")) {
            holder.summaryStatusText.setClickable(true);
            holder.summaryStatusText.setOnClickListener(new EmptyClickListener());
        } else {
            holder.summaryStatusText.setClickable(false);
        }
        holder.summaryStatusText.setText(patients.get(position).getSummaryStatus());
        // The summary area shows only when the flag is exactly 1 and is otherwise INVISIBLE,
        // keeping its space. An empty report name leaves the view's existing text. getReportName
        // must not be null.
        if (patients.get(position).getIsSummaryAvailable() == 1) {
            holder.dischargeSummaryLayout.setVisibility(View.VISIBLE);
            if (!patients.get(position).getReportName().isEmpty()) {
                holder.reportNameText.setText(patients.get(position).getReportName());
            }
        } else {
            holder.dischargeSummaryLayout.setVisibility(View.INVISIBLE);
        }
        // Both report listeners are attached even when the summary area is hidden.
        holder.dischargeSummaryLayout.setOnClickListener(new ReportViewClickListener(this, position));
        holder.reportImage.setOnClickListener(new ReportsOpenClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return patients.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position and inflates a new one for each new position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    public final class PatientViewHolder extends RecyclerView.ViewHolder {
        public final TextView uhidText;
        public final TextView encounterNoText;
        public final TextView patientNameText;
        public final TextView bedNoText;
        public final TextView summaryStatusText;
        public final ImageView referredImage;
        public final View statusColorView;
        public final LinearLayoutCompat eddLayout;
        public final AppCompatTextView referredByView;
        public final AppCompatTextView referredToView;
        public final AppCompatTextView dischargeDateText;
        public final AppCompatTextView referredOutView;
        public final LinearLayoutCompat dischargeSummaryLayout;
        public final AppCompatTextView reportNameText;
        public final AppCompatTextView dischargeDateButtonText;
        public final ImageView reportImage;

        public PatientViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            uhidText = (TextView) itemView.findViewById(R.id.tv_uhid);
            encounterNoText = (TextView) itemView.findViewById(R.id.tv_encounter_no);
            patientNameText = (TextView) itemView.findViewById(R.id.tv_patient_name);
            bedNoText = (TextView) itemView.findViewById(R.id.tv_bed_no);
            summaryStatusText = (TextView) itemView.findViewById(R.id.tv_d_s_status);
            TextView textView = (TextView) itemView.findViewById(R.id.status);
            ImageView criticalLabImage = (ImageView) itemView.findViewById(R.id.img_critical_icon);
            referredImage = (ImageView) itemView.findViewById(R.id.im_r_t_d);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.rl_view);
            statusColorView = itemView.findViewById(R.id.v_status_color);
            eddLayout = (LinearLayoutCompat) itemView.findViewById(R.id.ll_add_dis_date);
            referredByView = (AppCompatTextView) itemView.findViewById(R.id.tv_ref_doc);
            referredToView = (AppCompatTextView) itemView.findViewById(R.id.tv_referd_in_doc);
            dischargeDateText = (AppCompatTextView) itemView.findViewById(R.id.tv_pro_dis_date);
            referredOutView = (AppCompatTextView) itemView.findViewById(R.id.tv_ref_out);
            dischargeSummaryLayout = (LinearLayoutCompat) itemView.findViewById(R.id.ll_dis_sum);
            reportNameText = (AppCompatTextView) itemView.findViewById(R.id.txtReportName);
            dischargeDateButtonText = (AppCompatTextView) itemView.findViewById(R.id.txtdiscargeDate);
            reportImage = (ImageView) itemView.findViewById(R.id.imgViewReport);
        }
    }
}
