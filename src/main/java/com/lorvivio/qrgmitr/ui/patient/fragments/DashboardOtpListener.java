/*
 * Handles the three callbacks of an OTP dialog shown from the dashboard. Each one dismisses the
 * dialog given at construction, and closing it also passes the fragment's current context to the
 * shared close handler.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DashboardOtpListener implements OTPAlert.PingListener {
  public final DashBoardFragment fragment;

  public final OTPAlert alert;

  public DashboardOtpListener(DashBoardFragment fragment, OTPAlert alert) {
    this.fragment = fragment;
    this.alert = alert;
  }

  @Override
  public void onLeftClick() {
    alert.dismiss();
  }

  @Override
  public void onRightClick() {
    alert.dismiss();
  }

  @Override
  public void onClose() {
    alert.dismiss();
    AppUtils.handleDialogClose(fragment.getContext());
  }
}
