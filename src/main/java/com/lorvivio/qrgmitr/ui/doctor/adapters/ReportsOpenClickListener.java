/*
 * Starts DrMyReportsActivity for one admitted patient row, passing its encounter number, report
 * date range, UHID and a flag marking that it came from the admitted patient list.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ReportsOpenClickListener implements View.OnClickListener {
    public final DrAdmittedPatientAdapter list;
    public final int position;

    public ReportsOpenClickListener(DrAdmittedPatientAdapter list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is shown here and is not hidden in this listener, so it stays up
        // until other code hides it.
        AppUtils.showProgressDialog(list.activity);
        Intent intent = new Intent(list.activity, DrMyReportsActivity.class);
        intent.putExtra("EncounterNo", list.patients.get(position).getEncounterNo());
        intent.putExtra("FromDate", list.patients.get(position).getReportsForFromDate());
        intent.putExtra("ToDate", list.patients.get(position).getReportsForToDate());
        intent.putExtra("Uhid", list.patients.get(position).getUHID());
        intent.putExtra("isFromAdmitePatient", true);
        list.activity.startActivity(intent);
    }
}
