/*
 * Lists doctors from doctorList. Each row shows a photo loaded with Glide, the doctor's name and
 * designation, and a view-profile button. A button click is handled by a
 * SuggestedDoctorClickListener that is given this adapter and the row position. The row count
 * follows doctorList, so callers add to that list and then notify the adapter.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

import java.util.ArrayList;

public final class SuggestedDoctorsAdapter extends RecyclerView.Adapter {
    public String searchQuery;
    public String hospitalName;
    public final AppointmentActivity activity;
    /**
     * The list is final and starts empty, so its contents are changed in place and the list is
     * never swapped for a new one.
     */
    public final ArrayList<DoctorListData> doctorList = new ArrayList<>();
    public final boolean isRescheduling;
    public final boolean showProfileButton;
    public int facilityId;

    public SuggestedDoctorsAdapter(AppointmentActivity activity, boolean showProfileButton, boolean isRescheduling) {
        this.activity = activity;
        this.showProfileButton = showProfileButton;
        this.isRescheduling = isRescheduling;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestedDoctorsAdapter.ViewHolder holder = (SuggestedDoctorsAdapter.ViewHolder) viewHolder;
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load("https://patientapp.hospital.example/Files/Doctor/" + this.doctorList.get(position).getDoctorPic()).error(R.mipmap.profile)).placeholder(R.mipmap.profile)).into(holder.iv_doctor);
        holder.tv_name.setText(this.doctorList.get(position).getDoctorName());
        holder.tv_designation.setText(this.doctorList.get(position).getDesignation());
        // A new listener is attached on every bind, so a recycled row reports the position it now
        // shows, not the one it showed before.
        holder.bt_view_profile.setOnClickListener(new SuggestedDoctorClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.doctors_suggestions_row, parent, false);
        return new SuggestedDoctorsAdapter.ViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.doctorList.size();
    }

    /**
     * Its fields are filled by the generated SuggestedDoctorsAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_doctor)
        CircularRoundImage iv_doctor;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_designation)
        TextView tv_designation;
        @BindView(R.id.bt_view_profile)
        Button bt_view_profile;

        public ViewHolder(View view) {
            super(view);
            // Binding has to happen in the constructor because onBindViewHolder reads these fields
            // straight away.
            ButterKnife.bind(this, view);
        }
    }
}
