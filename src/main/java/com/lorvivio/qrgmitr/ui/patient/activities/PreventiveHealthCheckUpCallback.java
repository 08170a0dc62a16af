package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.DoctorDetailsApi;

/**
 * Holds the preventive check-up activity for doctor detail results. It declares no methods of its
 * own.
 */
public final class PreventiveHealthCheckUpCallback implements DoctorDetailsApi.DoctorDetailsListener {
   public final PreventiveHealthCheckUpActivity activity;

   public PreventiveHealthCheckUpCallback(PreventiveHealthCheckUpActivity activity) {
      this.activity = activity;
   }
}
