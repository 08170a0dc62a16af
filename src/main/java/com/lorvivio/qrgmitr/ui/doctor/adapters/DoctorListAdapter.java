/*
 * Shows a list of doctor names in a RecyclerView, one row per DoctorListData item, using the
 * sp_list_item layout. Each bound row gets a click handler built from this adapter, the row's
 * position and action code 1. Clicks are meant to reach the caller through DoctorSelectListener.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;

import java.util.List;

public final class DoctorListAdapter extends RecyclerView.Adapter {
    public final DoctorSelectListener listener;
    /**
     * The caller's list is kept by reference, not copied. Replacing or changing it needs a notify
     * call on the adapter before the rows update.
     */
    public List<? extends DoctorListData> doctors;

    public DoctorListAdapter(List<? extends DoctorListData> doctors, DoctorSelectListener selectListener) {
        listener = selectListener;
        this.doctors = doctors;
    }

    public static final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public final TextView doctorNameView;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            doctorNameView = itemView.findViewById(R.id.tv_sp_name);
        }
    }

    public interface DoctorSelectListener {
        /**
         * Receives the chosen row's index together with a string value for that row.
         */
        void onItemSelected(int position, String data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but is not attached;
        // RecyclerView attaches it itself.
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.sp_list_item, parent, false);
        return new DoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
        String strDoctorName = this.doctors.get(position).getDoctorName();
        viewHolder.doctorNameView.setText(strDoctorName);

        // The position is captured when the row is bound. A row moved later without rebinding
        // keeps reporting its old index.
        viewHolder.itemView.setOnClickListener(new ClickAdapter(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return this.doctors.size();
    }
}
