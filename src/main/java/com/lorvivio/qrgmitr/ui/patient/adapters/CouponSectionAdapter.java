/*
 * Shows a vertical list of sections, where each row has a title and a nested vertical list of
 * coupons. Each bind gives the row's inner RecyclerView a new LinearLayoutManager and a new
 * CouponListAdapter, built from that section's items and passed this adapter's activity and
 * isEditable flag. The sections list is read straight from its public field, so a caller that
 * changes it must notify the adapter.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsData;
import com.lorvivio.qrgmitr.models.patient.response.Section;
import com.lorvivio.qrgmitr.ui.patient.activities.CouponActivity;

import java.util.ArrayList;
import java.util.List;

public final class CouponSectionAdapter extends RecyclerView.Adapter {
    public final CouponActivity activity;
    public boolean isEditable;
    /**
     * Held by reference, not copied, and getItemCount reads its size directly, so a null list here
     * would fail on the first count.
     */
    public ArrayList<Section> sections;

    /**
     * The activity, isEditable and sections fields end up holding the values passed in, and the
     * earlier assignments in this body are overwritten.
     */
    public CouponSectionAdapter(CouponActivity activity, boolean isEditable, ArrayList<Section> sections, Boolean flag) {
        new ArrayList<>();
        this.isEditable = false;
        this.sections = new ArrayList<>();
        this.activity = activity;
        this.isEditable = isEditable;
        this.sections = sections;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponSectionAdapter.SectionViewHolder holder = (CouponSectionAdapter.SectionViewHolder) viewHolder;
        Section section = this.sections.get(position);
        String sectionTitle = section.getSectionTitle();
        holder.sectionTitleView.setText(sectionTitle);
        CouponActivity context = this.activity;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView itemRecyclerView = holder.itemRecyclerView;
        itemRecyclerView.setLayoutManager(layoutManager);
        List<GetCouponsData> items = section.getAllItemsInSection();
        CouponActivity couponActivity = this.activity;
        boolean editable = this.isEditable;
        itemRecyclerView.setAdapter(new CouponListAdapter(couponActivity, editable, items));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView adds the
        // returned view itself.
        View itemView = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.coupon_row, parent, false);
        return new CouponSectionAdapter.SectionViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    /**
     * Holds the section title view and the nested RecyclerView that one section row needs.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView sectionTitleView;
        public final RecyclerView itemRecyclerView;

        public SectionViewHolder(View view) {
            super(view);
            // The two final fields are then filled by plain findViewById lookups, so they do not
            // depend on the ButterKnife binding.
            ButterKnife.bind(this, view);
            this.sectionTitleView = (TextView) view.findViewById(R.id.section_item_text_view);
            this.itemRecyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);
        }

    }
}
