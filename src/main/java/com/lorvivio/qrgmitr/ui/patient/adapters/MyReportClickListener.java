/*
 * Opens the report detail screen for one row of MyReportsAdapter, passing that row's report list
 * under "report_selected_item" and a true "FromReports" flag.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsDetailActivity;

public final class MyReportClickListener implements View.OnClickListener {

    public final MyReportsAdapter adapter;
    public final int position;

    public MyReportClickListener(MyReportsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, DrMyReportsDetailActivity.class);
        // The position captured at bind time indexes the adapter's current reports list.
        intent.putParcelableArrayListExtra("report_selected_item", this.adapter.reports.get(position).getReports());
        intent.putExtra("FromReports",true);
        this.adapter.context.startActivity(intent);
    }
}
