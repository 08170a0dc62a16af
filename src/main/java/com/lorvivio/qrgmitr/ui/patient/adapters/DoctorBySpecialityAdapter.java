/*
 * Lists the doctors of one speciality, showing name, designation and photo for each row, and wires
 * each row's taps. The filter string picks the row mode: for_appointment shows the appointment
 * layout, and any other value shows the view-profile button. A tap on the left layout goes to
 * AppointmentClickListener. A tap on the right layout or the button goes to one of the two profile
 * listeners, and both call openDoctorProfile. The doctors list, currentIndex and hospitalName are
 * public and the listeners read them directly, so callers set them before rows are bound.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.patient.activities.DoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewSpecialitiesFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

import java.util.ArrayList;

public final class DoctorBySpecialityAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Sent to the appointment screen as facility_id and defaults to 0.
     */
    public int currentIndex = 0;
    /**
     * Filled directly by the owner. Nothing here calls notifyDataSetChanged, so the caller must
     * notify after changing the list.
     */
    public final ArrayList<DoctorListData> doctors = new ArrayList<>();
    /**
     * Must be set before the first bind, because onBindViewHolder calls equalsIgnoreCase on it and
     * a null filter throws NullPointerException.
     */
    public String filter;
    /**
     * Sent as hospital_name with appointment bookings and stays empty until set.
     */
    public String hospitalName = "";

    public static final class SpecialityDoctorViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout appointmentLayout;
        public final TextView designationText;
        public final CircularRoundImage doctorImage;
        public final LinearLayout leftLayout;
        public final TextView nameText;
        public final LinearLayout rightLayout;
        public final Button viewProfileButton;

        public SpecialityDoctorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.designationText = (TextView) view.findViewById(R.id.tv_designation);
            this.doctorImage = (CircularRoundImage) view.findViewById(R.id.iv_doctor);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_left);
            ImageView rightImage = (ImageView) view.findViewById(R.id.iv_right);
            this.appointmentLayout = (LinearLayout) view.findViewById(R.id.ll_appointment);
            this.viewProfileButton = (Button) view.findViewById(R.id.bt_view_profile);
            this.rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
            this.leftLayout = (LinearLayout) view.findViewById(R.id.ll_left);
        }
    }

    public DoctorBySpecialityAdapter(Context appContext) {
        this.context = appContext;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int bindPosition) {
        SpecialityDoctorViewHolder specialityDoctorViewHolder = (SpecialityDoctorViewHolder) viewHolder;
        String doctorName = this.doctors.get(bindPosition).getDoctorName();
        specialityDoctorViewHolder.nameText.setText(doctorName);
        String designation = this.doctors.get(bindPosition).getDesignation();
        specialityDoctorViewHolder.designationText.setText(designation);
        // The photo address is a fixed base path plus the doctor's picture name. The profile
        // mipmap shows while the image loads and again if loading fails.
        com.bumptech.glide.RequestBuilder glideRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load("https://patientapp.hospital.example/Files/Doctor/" + this.doctors.get(bindPosition).getDoctorPic()).error(R.mipmap.profile)).placeholder(R.mipmap.profile);
        glideRequest.into(specialityDoctorViewHolder.doctorImage);
        // The comparison ignores case, so FOR_APPOINTMENT also selects appointment mode.
        if (this.filter.equalsIgnoreCase("for_appointment")) {
            specialityDoctorViewHolder.appointmentLayout.setVisibility(View.VISIBLE);
            specialityDoctorViewHolder.viewProfileButton.setVisibility(View.GONE);
        } else {
            specialityDoctorViewHolder.appointmentLayout.setVisibility(View.GONE);
            specialityDoctorViewHolder.viewProfileButton.setVisibility(View.VISIBLE);
        }
        // Each listener keeps position bindPosition fixed at bind time. A later change to doctors without a
        // rebind shifts which doctor a tap uses.
        specialityDoctorViewHolder.leftLayout.setOnClickListener(new AppointmentClickListener(this, bindPosition));
        specialityDoctorViewHolder.rightLayout.setOnClickListener(new DoctorProfileClickListener(this, bindPosition));
        specialityDoctorViewHolder.viewProfileButton.setOnClickListener(new RowProfileClickListener(this, bindPosition));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // The row layout is inflated without attaching it to the parent, which leaves attachment
        // to the RecyclerView.
        return new SpecialityDoctorViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(recyclerView, R.layout.doctor_by_speciality_row, recyclerView, false));
    }

    /**
     * Shared by both profile listeners. With no network it returns silently. Otherwise it starts
     * DoctorProfileActivity from the fragment's host activity with request code 14, passing the
     * title and the doctor id as text.
     */
    public final void openDoctorProfile(String screenTitle, String doctorId) {
        if (AppUtils.isNetworkAvailable(this.context)) {
            Intent intent = new Intent(this.context, DoctorProfileActivity.class);
            intent.putExtra("title", screenTitle);
            intent.putExtra("doctor_id", doctorId);

            // hostActivity is a static field of the fragment and must already be set when a tap
            // reaches this call.
            NewSpecialitiesFragment.hostActivity.startActivityForResult(intent, 14);
        }
    }

    @Override
    public final int getItemCount() {
        return this.doctors.size();
    }
}
