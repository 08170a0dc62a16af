/*
 * Binds each SpecializationData to a row that shows its name and a nested vertical list of its
 * doctors. The doctor list is backed by a new SpecialityScreenDoctorListAdapter on every bind, and
 * that adapter receives isFrom, selectedHospitalPosition and searchQuery as they stand at that
 * moment. Whether the nested list shows is read from itemStates by position. Taps on a row are
 * handed to SpecialityToggleListener, together with this adapter and the holder.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;
import com.lorvivio.qrgmitr.ui.patient.activities.SpecialityActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Specialities on the speciality screen, each opening its doctors (SpecialityScreenDoctorListAdapter). An
 * itemStates entry TRUE keeps the row closed; at most one row is open.
 */
public final class NewSpecialityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SpecialityActivity activity;
    public final ArrayList<SpecializationData> specialityList = new ArrayList<>();
    /**
     * Keyed by adapter position, not by speciality. If specialityList is reordered or replaced,
     * the stored states stay with the positions and not with the items.
     */
    public final HashMap<Integer, Boolean> itemStates = new HashMap<>();
    /** "for_appointment" or "for_speciality", handed to the doctor rows. */
    public String isFrom = "";
    /** The chosen hospital's id, sent as "facility_id" when booking. */
    public int selectedHospitalPosition;
    /** The chosen hospital's name, sent as "hospital_name" when booking. */
    public String searchQuery = "";

    public NewSpecialityAdapter(SpecialityActivity activity) {
        this.activity = activity;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_speciality;
        public final ImageView img_plus;
        public final LinearLayout ll_doctors_by_speciality;
        public final RecyclerView rv_doctors_by_speciality;

        public ViewHolder(View view) {
            super(view);
            tv_speciality = view.findViewById(R.id.tv_speciality);
            img_plus = view.findViewById(R.id.img_plus);
            ll_doctors_by_speciality = view.findViewById(R.id.ll_doctors_by_speciality);
            rv_doctors_by_speciality = view.findViewById(R.id.rv_doctors_by_speciality);
            // Each nested list gets its layout manager once, when the holder is created. Only the
            // list's adapter is swapped on later binds.
            rv_doctors_by_speciality.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        }

        /** Shows the row's doctors. */
        public static void collapse(ViewHolder holder) {
            holder.ll_doctors_by_speciality.setVisibility(View.VISIBLE);
            holder.img_plus.setImageResource(R.drawable.arrowtop);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.speciality_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        SpecializationData speciality = specialityList.get(position);
        holder.tv_speciality.setText(speciality.getSpecialisationName());
        // The settings are copied into a new doctor adapter at bind time. A later change to
        // isFrom, selectedHospitalPosition or searchQuery only reaches a row when that row is
        // bound again, for example after notifyDataSetChanged.
        SpecialityScreenDoctorListAdapter doctorAdapter = new SpecialityScreenDoctorListAdapter(activity);
        doctorAdapter.doctors.addAll(speciality.getDoctorList());
        doctorAdapter.source = isFrom;
        doctorAdapter.hospitalId = selectedHospitalPosition;
        doctorAdapter.searchText = searchQuery;
        holder.rv_doctors_by_speciality.setAdapter(doctorAdapter);
        // Boolean.FALSE.equals also copes with a missing key, without unboxing a null. Only an
        // explicit FALSE opens the row. TRUE or no entry falls to the else branch, so an empty
        // itemStates shows every row closed with arrowdown.
        if (Boolean.FALSE.equals(itemStates.get(position))) {
            ViewHolder.collapse(holder);
        } else {
            holder.ll_doctors_by_speciality.setVisibility(View.GONE);
            holder.img_plus.setImageResource(R.drawable.arrowdown);
        }
        // A new listener is set on every bind and captures the current holder, so a recycled view
        // does not keep the previous row's listener.
        holder.itemView.setOnClickListener(new SpecialityToggleListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return specialityList.size();
    }
}
