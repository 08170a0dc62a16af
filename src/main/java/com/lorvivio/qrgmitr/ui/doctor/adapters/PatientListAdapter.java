/*
 * Shows a doctor's patient list, one row per DrPatientDetailData with UHID, encounter number, name
 * and bed, plus a critical-result icon and a referral marker. notifyAdapter replaces the whole
 * list and redraws it. onBindViewHolder colors each row by its referral state. It also attaches
 * two click listeners that carry the row position and a fixed code: 2 for the refer icon and 1 for
 * the row.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData;

import java.util.ArrayList;
import java.util.List;

public final class PatientListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The list is raw; onBindViewHolder casts each entry to DrPatientDetailData, so any other type
     * fails there.
     */
    public final ArrayList items = new ArrayList<>();

    public PatientListAdapter(Activity a) {
        this.activity = a;
    }

    /**
     * Clears items and copies the given elements in, so later changes to the caller's list are not
     * seen until the next call. notifyDataSetChanged carries no positions, so every visible row is
     * rebound.
     */
    public final void notifyAdapter(List list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder patientHolder = (PatientViewHolder) holder;

        String uhid = ((DrPatientDetailData) items.get(position)).getUHID();
        patientHolder.uhidText.setText(uhid);

        String encounterNo = ((DrPatientDetailData) items.get(position)).getEncounterNo();
        patientHolder.encounterNoText.setText(encounterNo);

        String patientName = ((DrPatientDetailData) items.get(position)).getPatientName();
        patientHolder.patientNameText.setText(patientName);

        String bedNo = ((DrPatientDetailData) items.get(position)).getBedNo();
        patientHolder.bedNoText.setText(bedNo);

        // Only the value 1 shows the critical icon; 0 or any other value hides it.
        if (((DrPatientDetailData) items.get(position)).getCriticalLabResult() == 1) {
            patientHolder.criticalIcon.setVisibility(View.VISIBLE);
        } else {
            patientHolder.criticalIcon.setVisibility(View.GONE);
        }

        // referredBy is tested first, so a patient flagged both ways gets the #f0f0f2 background
        // and a visible refer icon. A patient flagged neither way gets #ffffff and also keeps the
        // icon.
        if (((DrPatientDetailData) items.get(position)).isReferredBy()) {
            patientHolder.rowLayout.setBackgroundColor(Color.parseColor("#f0f0f2"));
            patientHolder.referIcon.setVisibility(View.VISIBLE);
        } else if (((DrPatientDetailData) items.get(position)).isReferredTo()) {
            patientHolder.rowLayout.setBackgroundColor(Color.parseColor("#ced1ea"));
            // The refer icon is hidden only in this referred-to case.
            patientHolder.referIcon.setVisibility(View.GONE);

        } else {
            patientHolder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            patientHolder.referIcon.setVisibility(View.VISIBLE);
        }

        // The position is captured when the row is bound. Because notifyAdapter rebinds every row,
        // the captured values follow the new list.
        patientHolder.referIcon.setOnClickListener(new ClickAdapter(this, position, 2));

        patientHolder.itemView.setOnClickListener(new AdapterClickListener(position, 1, this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_my_admitted_patients_row_dr, parent, false);
        return new PatientViewHolder(inflatedView);
    }

    public final class PatientViewHolder extends RecyclerView.ViewHolder {
        public final TextView uhidText;
        public final TextView encounterNoText;
        public final TextView patientNameText;
        public final TextView bedNoText;
        public final android.widget.ImageView criticalIcon;
        public final android.widget.ImageView referIcon;
        public final android.widget.RelativeLayout rowLayout;


        public PatientViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs first, then every field is set by the findViewById calls
            // below.
            ButterKnife.bind(this, view);
            uhidText = view.findViewById(R.id.tv_uhid);
            encounterNoText = view.findViewById(R.id.tv_encounter_no);
            patientNameText = view.findViewById(R.id.tv_patient_name);
            bedNoText = view.findViewById(R.id.tv_bed_no);
            TextView statusText = view.findViewById(R.id.status);
            criticalIcon = view.findViewById(R.id.img_critical_icon);
            referIcon = view.findViewById(R.id.im_r_t_d);
            rowLayout = view.findViewById(R.id.rl_view);
        }
    }
}
