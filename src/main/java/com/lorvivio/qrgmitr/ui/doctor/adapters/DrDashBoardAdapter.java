/*
 * RecyclerView adapter for the doctor dashboard: each row shows the name and image of the item at
 * its position, and every bind sets a DashboardClickListener with kind 0 and the holder on the
 * row. The constructor keeps the caller's list itself rather than a copy, so changes the caller
 * makes to that list show after the next refresh.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.DashBoardItems;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;

import java.util.ArrayList;

public final class DrDashBoardAdapter extends RecyclerView.Adapter {
   public final DrLandingActivity landingActivity;
   public ArrayList<DashBoardItems> items = new ArrayList();

   public DrDashBoardAdapter(DrLandingActivity activity, ArrayList items) {
      new ArrayList();
      this.items.clear();
      this.items = items;
      this.landingActivity = activity;
      this.notifyDataSetChanged();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_row, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      DrDashBoardAdapter.ViewHolder holder = (DrDashBoardAdapter.ViewHolder)viewHolder;

      // The listener captures the position as it is at bind time.
      holder.itemView.setOnClickListener(new DashboardClickListener(position, 0, holder));
      holder.mItemName.setText(this.items.get(position).getItemName());
      holder.mDashBoard.setImageResource(this.items.get(position).getImgResourcePath());
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      public final View itemView;
      public final DrDashBoardAdapter adapter = DrDashBoardAdapter.this;
      @BindView(R.id.iv_dashboard_item)
      ImageView mDashBoard;
      @BindView(R.id.tv_name)
      TextView mItemName;
      @BindView(R.id.tv_count)
      TextView tv_count;

      public ViewHolder(View view) {
         super(view);
         this.itemView = view;
         // ButterKnife fills the @BindView fields here, so they stay null until this line runs.
         ButterKnife.bind(this, view);
      }
   }
}
