/*
 * Shows the doctors of one hospital in a RecyclerView. Each row has the doctor's name, the
 * specialisation (with the designation in parentheses when present) and a photo. setDoctors
 * replaces the whole list and stores the facility id and hospital name that the row listeners
 * later put into the booking intent. A tap on the row goes to DoctorBookClickListener and a tap on
 * the photo goes to DoctorClickListener. Both read doctors and other public fields of this adapter
 * using the bound position.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.BookAppointmentActivity;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

import java.util.ArrayList;

public final class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {

    public final ArrayList<DoctorListData> doctors = new ArrayList<>();

    public final BookAppointmentActivity activity;

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first view holder is
     * created. onBindViewHolder passes it to Glide.
     */
    public Context context;
    public String hospitalName;
    public int facilityId;

    public DoctorListAdapter(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the doctors of the hospital picked on the booking screen.
     */
    public void setDoctors(java.util.List<DoctorListData> list, int facilityId, String hospitalName) {
        // The old entries are dropped and the new ones are copied into this adapter's own list, so
        // later changes to the passed list do not affect it. notifyDataSetChanged then redraws
        // every row.
        this.doctors.clear();
        this.doctors.addAll(list);
        this.facilityId = facilityId;
        this.hospitalName = hospitalName;
        notifyDataSetChanged();
    }

    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the owning adapter so that click listeners can reach its doctors, context and
         * activity through the holder.
         */
        final DoctorListAdapter adapter = DoctorListAdapter.this;
        public final TextView nameText;
        public final TextView specializationText;
        public final CircularRoundImage photoView;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_doctor);
            specializationText = (TextView) itemView.findViewById(R.id.tv_specialization);
            photoView = (CircularRoundImage) itemView.findViewById(R.id.iv_round);
           }
    }

    @Override
    public DoctorListAdapter.DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.doctor_list_row, parent, false);
        this.context = parent.getContext();
        return new DoctorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DoctorListAdapter.DoctorViewHolder holder, final int position) {
        String doctorName = doctors.get(position).getDoctorName();
        holder.nameText.setText(doctorName);
        String specialisationName = "";
        // StringUtils.isEmpty treats both null and "" as empty, so the suffix is added only for a
        // non-empty designation. For example, specialisation "Cardiology" with designation "HOD"
        // shows "Cardiology (HOD)".
        if(org.apache.commons.lang3.StringUtils.isEmpty(doctors.get(position).getDesignation())){
           specialisationName = String.valueOf(doctors.get(position).getSpecialisationName());
        }else {
           specialisationName = String.valueOf(doctors.get(position).getSpecialisationName()) +" (" + String.valueOf(doctors.get(position).getDesignation()) +")";
        }
        holder.specializationText.setText(specialisationName);

        holder.itemView.setOnClickListener(new DoctorBookClickListener(holder, position));

        com.bumptech.glide.Glide.with(context)
                .load("https://patientapp.hospital.example/Files/Doctor/" + doctors.get(position).getDoctorPic())
                .error(R.mipmap.profile).placeholder(R.mipmap.profile)
                .into(holder.photoView);

        holder.photoView.setOnClickListener(new DoctorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }
}
