/*
 * Shows coupon sections as rows, each with a title and a nested vertical RecyclerView whose
 * CouponAdapter lists that section's coupons. The section adapter passes its activity, result
 * flag, package id and category id down to every nested CouponAdapter, and coupon taps are handled
 * there.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.Section;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity;

import java.util.ArrayList;

public final class PhcCouponSectionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the constructor's returnsResult and is passed to each nested CouponAdapter as
     * returnForResult.
     */
    public boolean expandable = false;
    public ArrayList<Section> sections = new ArrayList<>();
    public final PhcCouponsActivity activity;
    public final int categoryId;
    public final String packageId;

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView itemsList;
        public final TextView sectionTitle;

        public SectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.sectionTitle = (TextView) view.findViewById(R.id.section_item_text_view);
            this.itemsList = (RecyclerView) view.findViewById(R.id.item_recycler_view);
        }
    }

    /**
     * packageId is passed to each nested CouponAdapter as its serviceId. returnsResult
     * becomes that adapter's returnForResult flag.
     */
    public PhcCouponSectionAdapter(PhcCouponsActivity phcCouponsActivity, boolean returnsResult, ArrayList<Section> arrayList, Boolean bool, String packageId, String str2, int couponCategoryId) {
        new ArrayList();
        this.activity = phcCouponsActivity;
        this.expandable = returnsResult;
        this.sections = arrayList;
        this.packageId = packageId;
        this.categoryId = couponCategoryId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        Section section = this.sections.get(position);
        sectionViewHolder.sectionTitle.setText(section.getSectionTitle());
        RecyclerView recyclerView = sectionViewHolder.itemsList;
        // A new vertical (orientation 1), non-reversed layout manager and a new CouponAdapter are
        // made on each bind, so a recycled row does not keep the nested list's scroll position.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The section's item list is handed over directly as the nested adapter's coupons.
        recyclerView.setAdapter(new CouponAdapter(this.activity, this.expandable, section.getAllItemsInSection(), this.packageId, this.categoryId));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflates the row layout into the parent without attaching it
        return new SectionViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(recyclerView, R.layout.phc_coupons_row, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }
}
