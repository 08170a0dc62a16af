/*
 * Applies a surgery picked in a dialog to the owning TrackPatientAdapter: it shows the name,
 * stores the id and name, runs the adapter's filter with an empty constraint, clears the busy flag
 * and then closes the dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Dialog;

public final class DialogSelectionCallback implements SurgeryAdapter.ServiceSelectListener {
  public final TrackPatientAdapter adapter;
  public final Dialog dialog;

  public DialogSelectionCallback(TrackPatientAdapter trackPatientAdapter, Dialog dialog) {
    this.adapter = trackPatientAdapter;
    this.dialog = dialog;
  }

  @Override
  public final void onServiceSelected(int i, String surgeryName) {
    TrackPatientAdapter trackPatientAdapter = this.adapter;
    trackPatientAdapter.surgeryNameText.setText(surgeryName);
    trackPatientAdapter.selectedSurgeryId = i;
    trackPatientAdapter.uploadHelper.filter.filter("");
    trackPatientAdapter.selectedSurgeryName = surgeryName;
    trackPatientAdapter.isBusy = Boolean.FALSE;
    // Dismissed last, after every adapter field has been set.
    this.dialog.dismiss();
  }
}
