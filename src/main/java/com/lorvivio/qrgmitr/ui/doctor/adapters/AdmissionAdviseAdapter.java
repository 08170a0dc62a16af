/*
 * Binds a list of admission advice records to rows inflated from the edit_advise_popup layout.
 * Each row shows the advisor, booking type and service name, plus two timestamps reduced to
 * day-month-year text. The edit icon is visible only when a record's editable flag is nonzero.
 * Taps on it go through AdapterClickListener, which gets the row position, the code 1, this
 * adapter and the holder; the listener field is kept here for the caller's callback.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.AdmissionAdviseDetails;
import com.lorvivio.qrgmitr.ui.doctor.activities.AdapterClickListener;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

public final class AdmissionAdviseAdapter extends RecyclerView.Adapter {
    public final AdviseEditListener listener;
    public final List<AdmissionAdviseDetails> advises;

    /**
     * The list is stored as given, not copied, so the row count always follows the caller's list;
     * the caller must notify the adapter after changing it.
     */
    public AdmissionAdviseAdapter(@NonNull List<AdmissionAdviseDetails> advises, AdviseEditListener listener) {
        this.advises = advises;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_advise_popup, parent, false);
        return new AdviseHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AdviseHolder adviseHolder = (AdviseHolder) holder;
        adviseHolder.advisedByView.setText(advises.get(position).getAdvisedBy());
        adviseHolder.bookingTypeView.setText(advises.get(position).getBookingTypeName());
        adviseHolder.surgeryTypeView.setText(advises.get(position).getServiceName());
        // Input must match yyyy-MM-dd'T'HH:mm:ss; the output keeps only the date part, reordered
        // as dd-MM-yyyy, so the time of day is dropped.
        adviseHolder.admissionDateView.setText(AppUtils.convertDate(advises.get(position).getExpectedAdmissiondate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
        adviseHolder.adviseDateView.setText(AppUtils.convertDate(advises.get(position).getAdviseDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
        // Both branches set visibility because holders are recycled; setting only one state would
        // let a hidden or shown icon carry over from the previous record.
        if (advises.get(position).getIsEditable() == 0) {
            adviseHolder.editIcon.setVisibility(View.GONE);
        } else {
            adviseHolder.editIcon.setVisibility(View.VISIBLE);
        }
        // A fresh listener is attached on every bind so that it carries the position of the record
        // now shown, not the one the holder was first bound to.
        adviseHolder.editIcon.setOnClickListener(new AdapterClickListener(position, 1, this, adviseHolder));
    }

    @Override
    public int getItemCount() {
        return advises.size();
    }

    public final class AdviseHolder extends RecyclerView.ViewHolder {
        public final TextView admissionDateView;
        public final TextView adviseDateView;
        public final TextView surgeryTypeView;
        public final TextView bookingTypeView;
        public final TextView advisedByView;
        public final ImageView editIcon;

        public AdviseHolder(View itemView) {
            super(itemView);
            admissionDateView = itemView.findViewById(R.id.tv_admission_date);
            adviseDateView = itemView.findViewById(R.id.tv_advise_date);
            surgeryTypeView = itemView.findViewById(R.id.tv_surgery_type);
            TextView surgeryNameView = itemView.findViewById(R.id.tv_surgery_name);
            bookingTypeView = itemView.findViewById(R.id.tv_booking_type);
            advisedByView = itemView.findViewById(R.id.tv_advised_by);
            Button addAdviceView = itemView.findViewById(R.id.btn_ad_add);
            editIcon = itemView.findViewById(R.id.im_edit);
        }
    }

    public interface AdviseEditListener {
        void onAdviseAction(String tag, int i, int checkSelect, int id);
    }
}
