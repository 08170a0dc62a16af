/*
 * Each bind builds a new DoctorBySpecialityAdapter from the speciality's doctor list and copies
 * mode, hospitalId and hospitalName into it, so changing those fields affects only rows bound
 * afterwards. Open or closed state lives in collapsedStates keyed by position, and a row opens
 * only when its entry is FALSE. resetState fills that map with TRUE for every current item, so it
 * has to run again after items changes size. Row taps go to SpecialityItemClickListener, which
 * receives both this adapter and the holder.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Specialities on the specialities tab, each opening its doctors (DoctorBySpecialityAdapter). A
 * collapsedStates entry TRUE keeps the row closed; at most one row is open.
 */
public final class SpecialityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<SpecializationData> items = new ArrayList<>();
    /**
     * Keys are adapter positions, not speciality ids, so reordering items moves the open state to
     * whichever speciality now sits at that position.
     */
    public final HashMap<Integer, Boolean> collapsedStates = new HashMap<>();
    /** "for_appointment" or "for_speciality", handed to the doctor rows. */
    public String mode = "for_speciality";
    public int hospitalId;
    public String hospitalName = "";

    public SpecialityAdapter(Context context) {
        this.context = context;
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
            // The layout manager is set once per holder here; each bind only swaps the adapter.
            rv_doctors_by_speciality.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        }

        /** Shows the row's doctors. */
        public static void expand(ViewHolder holder) {
            holder.ll_doctors_by_speciality.setVisibility(View.VISIBLE);
            holder.img_plus.setImageResource(R.drawable.arrowtop);
        }
    }

    /** Closes every row. */
    public void resetState() {
        // Clearing first drops keys left over from a longer list; for example, shrinking from 5
        // items to 3 leaves keys 0 to 2, all TRUE.
        collapsedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            collapsedStates.put(i, true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.speciality_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        SpecializationData speciality = items.get(position);
        holder.tv_speciality.setText(speciality.getSpecialisationName());
        // A new doctor adapter is made on every bind, so a recycled row never shows the previous
        // speciality's doctors.
        DoctorBySpecialityAdapter doctorAdapter = new DoctorBySpecialityAdapter(context);
        doctorAdapter.doctors.addAll(speciality.getDoctorList());
        doctorAdapter.filter = mode;
        // hospitalId is stored in the doctor adapter's currentIndex field.
        doctorAdapter.currentIndex = hospitalId;
        doctorAdapter.hospitalName = hospitalName;
        holder.rv_doctors_by_speciality.setAdapter(doctorAdapter);
        // Only an explicit FALSE opens the row; a missing entry (null) or TRUE keeps it closed.
        if (Boolean.FALSE.equals(collapsedStates.get(position))) {
            ViewHolder.expand(holder);
        } else {
            // The closed branch resets both visibility and arrow, since a recycled holder may
            // still show an open row.
            holder.ll_doctors_by_speciality.setVisibility(View.GONE);
            holder.img_plus.setImageResource(R.drawable.arrowdown);
        }
        holder.itemView.setOnClickListener(new SpecialityItemClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
