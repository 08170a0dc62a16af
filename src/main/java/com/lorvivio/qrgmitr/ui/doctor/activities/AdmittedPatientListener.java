/*
 * Keeps the admitted-patient activity behind the PlannedDischargeListener interface; it declares
 * no methods of its own.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.backend.doctor.DischargeApi;

public final class AdmittedPatientListener implements DischargeApi.PlannedDischargeListener {

  public final DrAdmittedPatientActivity activity;

  public AdmittedPatientListener(DrAdmittedPatientActivity activity) {
    this.activity = activity;
  }

}
