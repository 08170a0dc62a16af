/*
 * Receives the result of a specialization request for a TrackPatientAdapter. Both outcomes hide
 * the progress indicator, an error is shown as a short toast on the adapter's activity, and
 * success stores the returned list in the adapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.SpecializationApi.SpecializationListener;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class SpecializationCallback implements SpecializationListener {
  public final TrackPatientAdapter adapter;

  public SpecializationCallback(TrackPatientAdapter trackPatientAdapter) {
    this.adapter = trackPatientAdapter;
  }

  @Override
  public final void onError(String errorMessage) {
    TrackPatientAdapter trackPatientAdapter = this.adapter;
    Toast.makeText(trackPatientAdapter.activity, errorMessage, Toast.LENGTH_SHORT).show();
    AppUtils.hideProgress();
  }

  @Override
  public final void onSuccess(SpecializationPojo specializationPojo) {
    TrackPatientAdapter trackPatientAdapter = this.adapter;
    AppUtils.hideProgress();
    // A null or empty data list leaves the adapter's earlier specializations unchanged.
    if (specializationPojo.getData() != null && specializationPojo.getData().size() > 0) {
      trackPatientAdapter.specializations = new ArrayList();
      trackPatientAdapter.specializations = specializationPojo.getData();
    }
  }
}
