/*
 * Shows the doctor directory, one row per doctor with the name, a designation line with the
 * speciality and a photo. A tap on the whole row opens that doctor's profile. setDoctors replaces
 * the list contents and redraws every row. KnowDoctorClickListener reads this adapter's list and
 * activity directly.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.KnowYourDoctorActivity;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

import java.util.ArrayList;
import java.util.List;

public final class KnowDoctorAdapter extends RecyclerView.Adapter {
    public final KnowYourDoctorActivity activity;
    /**
     * The final list is cleared and refilled in place, so the reference the listeners hold stays
     * the same object.
     */
    public final ArrayList<DoctorListData> doctors = new ArrayList<>();

    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public final CircularRoundImage doctorImage;
        public final TextView designationText;
        public final TextView nameText;

        public DoctorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.nameText = (TextView) view.findViewById(R.id.tv_doctor);
            this.designationText = (TextView) view.findViewById(R.id.tv_specialization);
            this.doctorImage = (CircularRoundImage) view.findViewById(R.id.iv_round);
        }
    }

    public KnowDoctorAdapter(KnowYourDoctorActivity knowYourDoctorActivity) {
        this.activity = knowYourDoctorActivity;
    }

    public final void setDoctors(List<DoctorListData> doctors) {
        // Clearing first makes this a replace rather than an append. An empty input leaves the
        // list empty.
        this.doctors.clear();
        this.doctors.addAll(doctors);
        // Redraws every row, since no finer change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int bindPosition) {
        DoctorViewHolder doctorViewHolder = (DoctorViewHolder) viewHolder;
        String doctorName = this.doctors.get(bindPosition).getDoctorName();
        doctorViewHolder.nameText.setText(doctorName);
        // For designation Consultant and speciality Cardiology the line reads Consultant (
        // Cardiology ) with a trailing space. A null part appears as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(this.doctors.get(bindPosition).getDesignation());
        sb.append(" ( ");
        sb.append(this.doctors.get(bindPosition).getSpecialisationName());
        sb.append(" ) ");
        String designationLine = sb.toString();
        doctorViewHolder.designationText.setText(designationLine);
        // Glide is tied to the activity, so loads follow its lifecycle. The profile mipmap shows
        // as the placeholder and on error.
        com.bumptech.glide.RequestBuilder pVar = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity).load("https://patientapp.hospital.example/Files/Doctor/" + this.doctors.get(bindPosition).getDoctorPic()).error(R.mipmap.profile)).placeholder(R.mipmap.profile);
        pVar.into(doctorViewHolder.doctorImage);
        // The listener keeps position bindPosition fixed at bind time. If the list changes without a rebind,
        // a tap opens a different doctor.
        doctorViewHolder.itemView.setOnClickListener(new KnowDoctorClickListener(this, bindPosition));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // Inflated without attaching, and the RecyclerView attaches the row itself.
        return new DoctorViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(recyclerView, R.layout.doctor_list_row, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.doctors.size();
    }
}
