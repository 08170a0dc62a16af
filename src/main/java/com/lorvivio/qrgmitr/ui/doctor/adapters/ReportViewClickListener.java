/*
 * Opens HTMLViewActivity for the admitted patient at a fixed row position, passing the patient's
 * summary id, user id and a summaryEdit flag of 0.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity;

public final class ReportViewClickListener implements View.OnClickListener {
    public final DrAdmittedPatientAdapter list;
    public final int position;

    public ReportViewClickListener(DrAdmittedPatientAdapter list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(list.activity, HTMLViewActivity.class);
        // The position is fixed when the listener is built, so each click reads list.patients at
        // that index.
        intent.putExtra("summaryId", list.patients.get(position).getSummaryID());
        intent.putExtra("summaryEdit", "0");
        intent.putExtra("userId", list.patients.get(position).getUserId());
        list.activity.startActivity(intent);
    }
}
