/*
 * Handles a click on a planned-discharge row's date action. It cancels the popup dialog, reaches
 * the DrAdmittedPatientActivity through the adapter's listener, and opens that activity's
 * change-discharge-date dialog for the row index fixed at construction.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity.DischargeAdapterListener;

public final class DischargeDateClickListener implements View.OnClickListener {
  public final androidx.appcompat.app.AlertDialog dialog;
  public final PlannedDischargeAdapter adapter;
  public final int position;

  public DischargeDateClickListener(androidx.appcompat.app.AlertDialog eVar, PlannedDischargeAdapter plannedDischargeAdapter, View view, int i) {
    this.dialog = eVar;
    this.adapter = plannedDischargeAdapter;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    androidx.appcompat.app.AlertDialog eVar = this.dialog;
    eVar.cancel();
    PlannedDischargeAdapter plannedDischargeAdapter = this.adapter;
    int i = this.position;
    // The adapter's listener must be a DischargeAdapterListener, or this cast throws
    // ClassCastException.
    DrAdmittedPatientActivity drAdmittedPatientActivity = ((DischargeAdapterListener) plannedDischargeAdapter.listener).activity;
    // Date, encounter id and UHID come from the activity's plannedDischarges list at this index,
    // and every slash in the date becomes a hyphen, so a value shaped dd/MM/yyyy is passed on as
    // dd-MM-yyyy.
    DrAdmittedPatientActivity.showChangeDischargeDateDialog(drAdmittedPatientActivity, drAdmittedPatientActivity.plannedDischarges.get(i).getProbableDischargeDate().replace("/", "-"), drAdmittedPatientActivity.plannedDischarges.get(i).getEncounterId(), drAdmittedPatientActivity.plannedDischarges.get(i).getUhid());
  }
}
