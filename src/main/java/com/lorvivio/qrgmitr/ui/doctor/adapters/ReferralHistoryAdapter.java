/*
 * Shows referral history entries in a RecyclerView using the history_list_item layout. Each row
 * shows patient, referral type, specialisation, the doctors referring and referred to, the date,
 * the reason and an active/inactive status. A rounded outlined button appears on eligible rows.
 * Its visibility depends on the adapter-wide `activeOnly` flag and on each entry's active and
 * button-required fields. `referralMode` adds the visit-ID row when it is "Rf". Button clicks are
 * wrapped in a listener built with the row position and code 2.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrHistoryDataPojo;

import java.util.ArrayList;
import java.util.List;

public final class ReferralHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Compared exactly, case-sensitive, against "Rf". Any other value, such as "rf", skips the
     * visit-ID row.
     */
    public final String referralMode;
    public List<DrHistoryDataPojo> items;
    public final HistoryItemListener listener;
    /**
     * When true, the button depends only on whether the entry is active. When false, the entry's
     * isInActiveBtnRequired flag is checked first.
     */
    public final boolean activeOnly;

    public static interface HistoryItemListener {
        void onItemClick(int i);
    }

    /**
     * Not static, so each view holder keeps a reference to its adapter instance.
     */
    public final class ReferralHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView uhidView;
        public final LinearLayout visitLayout;
        public final TextView patientNameView;
        public final TextView ageGenderView;
        public final TextView referralTypeView;
        public final TextView specialisationView;
        public final TextView referToView;
        public final TextView referFromView;
        public final TextView referDateView;
        public final TextView reasonView;
        public final TextView statusView;
        public final TextView visitIdView;
        public final Button inactiveButton;
        public final View dividerView;

        public ReferralHistoryViewHolder(View itemView) {
            super(itemView);
            uhidView = (TextView) itemView.findViewById(R.id.tv_h_uhid);
            visitLayout = (LinearLayout) itemView.findViewById(R.id.ll_visit);
            patientNameView = (TextView) itemView.findViewById(R.id.tv_h_patient_name);
            ageGenderView = (TextView) itemView.findViewById(R.id.tv_age_gender);
            referralTypeView = (TextView) itemView.findViewById(R.id.tv_h_type_of_referral);
            specialisationView = (TextView) itemView.findViewById(R.id.tv_h_specialisation);
            referToView = (TextView) itemView.findViewById(R.id.tv_refer_to_doc);
            referFromView = (TextView) itemView.findViewById(R.id.tv_h_refer_from_doc);
            referDateView = (TextView) itemView.findViewById(R.id.tv_refer_date_and_time);
            reasonView = (TextView) itemView.findViewById(R.id.tv_reason);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            visitIdView = (TextView) itemView.findViewById(R.id.tv_h_visit_id);
            inactiveButton = (Button) itemView.findViewById(R.id.bt_inActive);
            dividerView = itemView.findViewById(R.id.v_id);
        }
    }

    /**
     * The list is taken as a raw List and stored by reference. Every element must be a
     * DrHistoryDataPojo, or the reads in onBindViewHolder fail with ClassCastException.
     */
    public ReferralHistoryAdapter(String referralMode, List items, boolean activeOnly, HistoryItemListener listener) {
        super();
        this.items = new ArrayList();
        this.items = items;
        this.referralMode = referralMode;
        this.listener = listener;
        this.activeOnly = activeOnly;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReferralHistoryViewHolder vh = (ReferralHistoryViewHolder) holder;
        // Concatenating with an empty string turns the UHID into text. That way setText never
        // receives a bare int, which it would read as a resource id.
        vh.uhidView.setText("" + this.items.get(position).getUHID());
        vh.patientNameView.setText(this.items.get(position).getPatientName());
        vh.ageGenderView.setText(this.items.get(position).getAgeGender());
        vh.referralTypeView.setText(this.items.get(position).getTypeOfReferral());
        vh.specialisationView.setText(this.items.get(position).getSpecialization());
        vh.referFromView.setText(this.items.get(position).getReferFromDoctor());
        vh.referToView.setText(this.items.get(position).getReferToDoctor());
        vh.referDateView.setText(this.items.get(position).getReferDateTime());
        vh.reasonView.setText(this.items.get(position).getReasonForReferral());
        // The status text is chosen only from isActive, with no other states.
        vh.statusView.setText(this.items.get(position).isActive() ? "Active" : "In Activate");

        if (this.referralMode.equals("Rf")) {
            vh.visitLayout.setVisibility(View.VISIBLE);
            vh.visitIdView.setText(this.items.get(position).getVisitId());
        }

        // A new drawable is built on every bind: white fill, a 3-pixel outline, corners with
        // radius 20. Rows therefore share no drawable state.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        drawable.setStroke(3, Color.parseColor("#33398f"));
        drawable.setCornerRadius(20.0f);
        // The extra adjustment runs only on API 29 (Q) and above. Older versions use the drawable
        // as configured above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidx.appcompat.widget.ReferralButtonBackgroundHelper.adjustForApi29(drawable);
        }

        vh.inactiveButton.setBackground(drawable);
        vh.inactiveButton.setTextColor(Color.parseColor("#33398f"));

        // The last row hides its divider. With 5 items, position 4 gets GONE and positions 0 to 3
        // stay VISIBLE.
        if (this.items.size() - 1 == position) {
            vh.dividerView.setVisibility(View.GONE);
        } else {
            vh.dividerView.setVisibility(View.VISIBLE);
        }

        // With activeOnly, the button follows isActive. Without it, the button is made visible
        // only for rows that require it and are active. Because activeOnly is false in that
        // branch, the ternary always yields VISIBLE. All other rows have the button hidden.
        vh.inactiveButton.setVisibility(View.GONE);
        if (this.activeOnly) {
            vh.inactiveButton.setVisibility(this.items.get(position).isActive() ? View.VISIBLE : View.GONE);
        } else if (this.items.get(position).isInActiveBtnRequired()) {
            if (this.items.get(position).isActive()) {
                vh.inactiveButton.setVisibility(this.activeOnly ? View.GONE : View.VISIBLE);
            }
        }

        // The listener gets code 2 and the bound position, so clicks report the index the row had
        // at bind time.
        vh.inactiveButton.setOnClickListener(new DashboardClickListener(position, 2, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.history_list_item, parent, false);
        return new ReferralHistoryViewHolder(itemView);
    }
}
