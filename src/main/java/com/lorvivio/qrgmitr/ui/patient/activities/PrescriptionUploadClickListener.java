/*
 * Debounced click handler that MyAppointmentDetailActivity_ViewBinding puts on the
 * upload-prescription button; each accepted click calls on_upload_prescriptionClick, while rapid
 * repeat taps are dropped.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrescriptionUploadClickListener extends DebouncingOnClickListener {
  private final MyAppointmentDetailActivity target;

  public PrescriptionUploadClickListener(MyAppointmentDetailActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.on_upload_prescriptionClick();
  }
}
