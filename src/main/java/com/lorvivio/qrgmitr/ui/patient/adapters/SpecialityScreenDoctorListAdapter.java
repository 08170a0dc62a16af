/*
 * Lists doctors for a speciality screen, loading each doctor's photo with Glide. Each row shows
 * either appointment controls or a view-profile button, depending on source. The owning activity
 * fills doctors and sets hospitalId and source; source must be non-null before the first bind. Row
 * taps go to three listener classes that receive the adapter and the bound position.
 * openDoctorProfile opens DoctorProfileActivity with the adapter's hospitalId and requests a
 * result with code 14.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.DoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.SpecialityActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

import java.util.ArrayList;

public final class SpecialityScreenDoctorListAdapter extends RecyclerView.Adapter {
    public final SpecialityActivity activity;
    /**
     * The reference is final, so callers change the list's contents in place and must notify the
     * adapter afterwards.
     */
    public final ArrayList<DoctorListData> doctors = new ArrayList<>();
    /**
     * Sent as the "hospitalId" int extra by openDoctorProfile; it stays 0 until the activity sets
     * it.
     */
    public int hospitalId = 0;
    public String searchText = "";
    /**
     * Read with equalsIgnoreCase on every bind, so a null value throws there.
     */
    public String source;

    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout appointmentLayout;
        public final TextView designationView;
        public final TextView nameView;
        public final LinearLayout rightLayout;
        public final LinearLayout leftLayout;
        public final CircularRoundImage picView;
        public final Button viewProfileButton;

        public DoctorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.designationView = (TextView) view.findViewById(R.id.tv_designation);
            this.picView = (CircularRoundImage) view.findViewById(R.id.iv_doctor);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_left);
            ImageView rightArrow = (ImageView) view.findViewById(R.id.iv_right);
            this.appointmentLayout = (LinearLayout) view.findViewById(R.id.ll_appointment);
            this.viewProfileButton = (Button) view.findViewById(R.id.bt_view_profile);
            this.rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
            this.leftLayout = (LinearLayout) view.findViewById(R.id.ll_left);
        }
    }

    public SpecialityScreenDoctorListAdapter(SpecialityActivity specialityActivity) {
        this.activity = specialityActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorViewHolder doctorViewHolder = (DoctorViewHolder) holder;
        // The listeners below capture position at bind time. If doctors is reordered or shrunk without
        // notifying the adapter, a click opens the wrong doctor.
        doctorViewHolder.nameView.setText(this.doctors.get(position).getDoctorName());
        doctorViewHolder.designationView.setText(this.doctors.get(position).getDesignation());
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load("https://patientapp.clinic.example/Files/Doctor/" + this.doctors.get(position).getDoctorPic()).error(R.mipmap.profile)).placeholder(R.mipmap.profile)).into(doctorViewHolder.picView);
        // The value "for_appointment", in any letter case, shows the appointment controls; any
        // other value shows only the view-profile button.
        if (this.source.equalsIgnoreCase("for_appointment")) {
            doctorViewHolder.appointmentLayout.setVisibility(View.VISIBLE);
            doctorViewHolder.viewProfileButton.setVisibility(View.GONE);
        } else {
            doctorViewHolder.appointmentLayout.setVisibility(View.GONE);
            doctorViewHolder.viewProfileButton.setVisibility(View.VISIBLE);
        }
        // The left area goes to the booking listener, the right area and the profile button to the
        // two profile listeners, each with this row's position.
        doctorViewHolder.leftLayout.setOnClickListener(new SpecialityScreenDoctorBookClickListener(this, position));
        doctorViewHolder.rightLayout.setOnClickListener(new SpecialityScreenProfileActionClickListener(this, position));
        doctorViewHolder.viewProfileButton.setOnClickListener(new DoctorProfileItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflates the row layout into the parent without attaching it
        return new DoctorViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(recyclerView, R.layout.doctor_by_speciality_row, recyclerView, false));
    }

    /**
     * Opens the profile only when a network is available; request code 14 lets SpecialityActivity
     * recognise the result.
     */
    public final void openDoctorProfile(String screenTitle, String doctorId, boolean isApptPayOptFacility, boolean isPaymentOptional) {
        SpecialityActivity activity = this.activity;
        if (AppUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, DoctorProfileActivity.class);
            intent.putExtra("title", screenTitle);
            intent.putExtra("hospitalId", this.hospitalId);
            intent.putExtra("doctor_id", doctorId);
            intent.putExtra("IsApptPayOptFacility", isApptPayOptFacility);
            intent.putExtra("IsPaymentOptionalForAppointment", isPaymentOptional);
            activity.startActivityForResult(intent, 14);
            return;
        }
        // No activity is started when offline.
        activity.showNetworkError();
    }

    @Override
    public final int getItemCount() {
        return this.doctors.size();
    }
}
