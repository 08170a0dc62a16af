/*
 * RecyclerView adapter for a doctor's reports: updateData refills the adapter's own list and
 * records a filter text and a reports flag, and each bind shows five fields of the MyReportsData
 * at that position. A null value is shown as empty text, and a ClickActionListener with kind 1
 * goes on each row. items is final and is only ever refilled, so it is never the caller's list.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;

import java.util.ArrayList;
import java.util.List;

public final class DrMyReportsAdapter extends RecyclerView.Adapter {
   /**
    * Starts empty, so getItemCount returns 0 until updateData runs.
    */
   public final ArrayList items = new ArrayList();
   public final DrMyReportsActivity activity;
   public boolean reportsFlag;
   public String filterText;

   public DrMyReportsAdapter(DrMyReportsActivity activity, boolean reportsFlag) {
      this.filterText = "";
      this.activity = activity;
      this.reportsFlag = reportsFlag;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_my_reports_row_dr, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ViewHolder holder = (ViewHolder)viewHolder;
      TextView labnoTv = holder.tv_value_lab_no;
      // Lab number and registration number are read as Object and turned into text with toString,
      // so a numeric value such as 1024 shows as "1024", and null shows as empty text.
      Object labNoValue = ((MyReportsData)this.items.get(position)).getLabNo();
      String labNo = labNoValue == null ? null : labNoValue.toString();
      if (labNo == null) {
         labNo = "";
      }

      labnoTv.setText(labNo);
      TextView uhidTv = holder.tv_value_uhid;
      Object uhidValue = ((MyReportsData)this.items.get(position)).getRegistrationNo();
      String uhid = uhidValue == null ? null : uhidValue.toString();
      if (uhid == null) {
         uhid = "";
      }

      uhidTv.setText(uhid);
      TextView dateTv = holder.tv_value_date;
      // The other three fields are already Strings and only need the null check.
      String date = ((MyReportsData)this.items.get(position)).getEncodedDate();
      if (date == null) {
         date = "";
      }

      dateTv.setText(date);
      TextView invoiceTv = holder.tv_value_invoice_num;
      String invoce = ((MyReportsData)this.items.get(position)).getInvoiceNo();
      if (invoce == null) {
         invoce = "";
      }

      invoiceTv.setText(invoce);
      TextView sourceTv = holder.tv_value_source;
      String source = ((MyReportsData)this.items.get(position)).getSource();
      if (source == null) {
         source = "";
      }

      sourceTv.setText(source);
      // The listener goes on the whole row view and receives this adapter, the position at bind
      // time and kind 1.
      holder.itemView.setOnClickListener(new ClickActionListener(this, position, 1));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void updateData(String filtertext, List items, boolean reportsFlag) {
      this.items.clear();
      // The incoming list is copied, so changes the caller makes to it later are not shown until
      // the next updateData.
      this.items.addAll(items);
      this.reportsFlag = reportsFlag;
      this.filterText = filtertext;
      // A full refresh is signalled, so every visible row is bound again.
      this.notifyDataSetChanged();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.bt_dr_view_reports)
      Button bt_dr_view_reports;
      @BindView(R.id.tv_value_date)
      TextView tv_value_date;
      @BindView(R.id.tv_value_invoice_num)
      TextView tv_value_invoice_num;
      @BindView(R.id.tv_value_lab_no)
      TextView tv_value_lab_no;
      @BindView(R.id.tv_value_source)
      TextView tv_value_source;
      @BindView(R.id.tv_value_uhid)
      TextView tv_value_uhid;

      public ViewHolder(View view) {
         super(view);
         // Binding happens in the constructor, so every holder has its views before
         // onBindViewHolder uses them.
         ButterKnife.bind(this, view);
      }
   }
}
