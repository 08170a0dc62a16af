/*
 * Debounced click handler that forwards attachment-frame clicks to
 * MyAppointmentDetailActivity.onAttachmentClick; MyAppointmentDetailActivity_ViewBinding installs
 * it on frameAttachments and removes it on unbind.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AttachmentClickListener extends DebouncingOnClickListener {
  private final MyAppointmentDetailActivity target;

  public AttachmentClickListener(MyAppointmentDetailActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onAttachmentClick();
  }
}
