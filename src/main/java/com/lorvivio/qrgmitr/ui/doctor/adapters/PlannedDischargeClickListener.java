package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.models.doctor.response.DrPlannedDisChargerData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

/**
 * Handles the two clicks on a planned-discharge row. The action code given at construction picks
 * the branch. The position indexes the adapter's items list.
 */
public final class PlannedDischargeClickListener implements View.OnClickListener {
  public final int action;
  public final PlannedDischargeAdapter adapter;
  public final int position;

  public PlannedDischargeClickListener(PlannedDischargeAdapter plannedDischargeAdapter, int i, int i2) {
    this.action = i2;
    this.adapter = plannedDischargeAdapter;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    int i2 = this.position;
    PlannedDischargeAdapter plannedDischargeAdapter = this.adapter;
    // Action 0 opens HTMLViewActivity with the summary and user ids and "0" for summaryEdit. Any
    // other code opens DrMyReportsActivity for the same row.
    switch (i) {
      case 0:
        Context context = plannedDischargeAdapter.context;
        Intent intent = new Intent(context, HTMLViewActivity.class);
        ArrayList arrayList = plannedDischargeAdapter.items;
        intent.putExtra("summaryId", ((DrPlannedDisChargerData) arrayList.get(i2)).getSummaryID());
        intent.putExtra("summaryEdit", "0");
        intent.putExtra("userId", ((DrPlannedDisChargerData) arrayList.get(i2)).getUserId());
        context.startActivity(intent);
        return;
      default:
        Context context2 = plannedDischargeAdapter.activity;
        // The progress indicator is shown before the activity starts and is not hidden in this
        // method.
        AppUtils.showProgress(context2);
        Intent intent2 = new Intent(context2, DrMyReportsActivity.class);
        ArrayList arrayList2 = plannedDischargeAdapter.items;
        intent2.putExtra("EncounterNo", ((DrPlannedDisChargerData) arrayList2.get(i2)).getEncounterNo());
        intent2.putExtra("FromDate", ((DrPlannedDisChargerData) arrayList2.get(i2)).getReportsForFromDate());
        intent2.putExtra("ToDate", ((DrPlannedDisChargerData) arrayList2.get(i2)).getReportsForToDate());
        // Uhid is sent as a String, whatever type getUhid returns.
        intent2.putExtra("Uhid", String.valueOf(((DrPlannedDisChargerData) arrayList2.get(i2)).getUhid()));
        intent2.putExtra("isFromAdmitePatient", true);
        context2.startActivity(intent2);
        return;
    }
  }
}
