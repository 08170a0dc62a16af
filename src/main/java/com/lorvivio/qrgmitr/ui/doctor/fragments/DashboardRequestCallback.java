/*
 * Listens for the primary-UHID request made from the dashboard. Success and error alike only hide
 * the activity loader, and only while the fragment's isActive flag is set; the error text is
 * ignored.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;

public final class DashboardRequestCallback implements PrimaryUhidApi.PrimaryUhidListener {
  public final DrDashBoardFragment fragment;

  public DashboardRequestCallback(DrDashBoardFragment drDashBoardFragment) {
    this.fragment = drDashBoardFragment;
  }

  @Override
  public final void onSuccess() {
    if (this.fragment.isActive) {
      this.fragment.activity.hideLoader();
    }
  }

  @Override
  public final void onError(String errorMessage) {
    if (this.fragment.isActive) {
      this.fragment.activity.hideLoader();
    }
  }
}
