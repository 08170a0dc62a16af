/*
 * Shows the dashboard menu as a RecyclerView of dashboard_row items, each with a name and an icon
 * taken from a DashBoardItems entry. Every bound row gets a DashboardItemClickListener carrying
 * its position. That listener reaches back through the view holder to this adapter's
 * LandingActivity and advanceTypes list to decide what to open.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.DashBoardItems;
import com.lorvivio.qrgmitr.models.patient.response.AdvanceType;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;

import java.util.ArrayList;
import java.util.List;

public final class DashboardAdapter
        extends RecyclerView.Adapter {
    /**
     * Advance types handed to the activity when the online payment row is clicked; the constructor
     * replaces the initial empty list with the caller's list.
     */
    public List<AdvanceType> advanceTypes = new ArrayList();
    public final LandingActivity activity;
    public final ArrayList<DashBoardItems> items;

    public DashboardAdapter(LandingActivity landingActivity,
            ArrayList<DashBoardItems> dashBoardItems,
            List<AdvanceType> advanceTypeList) {
        ArrayList<DashBoardItems> initialItems = new ArrayList<>();
        this.advanceTypes = new ArrayList();
        initialItems.clear();
        // The caller's list is kept as the same reference, so later changes to it show up in
        // getItemCount and in binding.
        this.items = dashBoardItems;
        this.activity = landingActivity;
        notifyDataSetChanged();
        this.advanceTypes = advanceTypeList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
            int i) {
        return new DashboardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_row, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int i) {
        DashboardViewHolder viewHolder = (DashboardViewHolder) holder;
        // A new listener is set on each bind, so a click always uses the position this row was
        // last bound to.
        viewHolder.rowView.setOnClickListener(new DashboardItemClickListener(viewHolder, i));
        String itemName = this.items.get(i).getItemName();
        viewHolder.nameView.setText(itemName);
        // The item supplies a drawable resource id, which is set directly on the icon.
        int imgResourcePath = this.items.get(i).getImgResourcePath();
        viewHolder.iconView.setImageResource(imgResourcePath);
    }

    public final class DashboardViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final ImageView iconView;
        public final TextView nameView;
        // Enclosing adapter, read by the row's click listener.
        public final DashboardAdapter adapter = DashboardAdapter.this;

        public DashboardViewHolder(View view) {
            super(view);
            rowView = view;
            ButterKnife.bind(this, view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            iconView = (ImageView) view.findViewById(R.id.iv_dashboard_item);
        }
    }
}
