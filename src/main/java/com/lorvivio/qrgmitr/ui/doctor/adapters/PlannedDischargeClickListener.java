/*
 * Click listener for planned-discharge rows, bound to an adapter, a row index and an action code.
 * Code 0 opens HTMLViewActivity for the row's summary with summaryEdit set to "0". Any other code
 * shows a progress indicator and opens DrMyReportsActivity with the row's encounter number, report
 * date range and UHID.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.models.doctor.response.DrPlannedDisChargerData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class PlannedDischargeClickListener implements View.OnClickListener {
  public final int action;
  public final PlannedDischargeAdapter adapter;
  public final int position;

  public PlannedDischargeClickListener(PlannedDischargeAdapter plannedDischargeAdapter, int rowPosition, int actionCode) {
    this.action = actionCode;
    this.adapter = plannedDischargeAdapter;
    this.position = rowPosition;
  }

  @Override
  public final void onClick(View view) {
    int selectedAction = this.action;
    int rowIndex = this.position;
    PlannedDischargeAdapter plannedDischargeAdapter = this.adapter;
    switch (selectedAction) {
      // Row data is read from the adapter's items at click time, not at construction, so the
      // stored index points into the list as it is at that moment.
      case 0:
        Context context = plannedDischargeAdapter.context;
        Intent intent = new Intent(context, HTMLViewActivity.class);
        ArrayList arrayList = plannedDischargeAdapter.items;
        intent.putExtra("summaryId", ((DrPlannedDisChargerData) arrayList.get(rowIndex)).getSummaryID());
        intent.putExtra("summaryEdit", "0");
        intent.putExtra("userId", ((DrPlannedDisChargerData) arrayList.get(rowIndex)).getUserId());
        context.startActivity(intent);
        return;
      default:
        // This branch launches from the adapter's activity field, while code 0 uses its context
        // field.
        Context adapterActivity = plannedDischargeAdapter.activity;
        AppUtils.showProgress(adapterActivity);
        Intent reportsIntent = new Intent(adapterActivity, DrMyReportsActivity.class);
        ArrayList rowItems = plannedDischargeAdapter.items;
        reportsIntent.putExtra("EncounterNo", ((DrPlannedDisChargerData) rowItems.get(rowIndex)).getEncounterNo());
        reportsIntent.putExtra("FromDate", ((DrPlannedDisChargerData) rowItems.get(rowIndex)).getReportsForFromDate());
        reportsIntent.putExtra("ToDate", ((DrPlannedDisChargerData) rowItems.get(rowIndex)).getReportsForToDate());
        // Uhid goes through String.valueOf, so the receiving activity gets a string whatever type
        // getUhid returns; isFromAdmitePatient is always true on this path.
        reportsIntent.putExtra("Uhid", String.valueOf(((DrPlannedDisChargerData) rowItems.get(rowIndex)).getUhid()));
        reportsIntent.putExtra("isFromAdmitePatient", true);
        adapterActivity.startActivity(reportsIntent);
        return;
    }
  }
}
