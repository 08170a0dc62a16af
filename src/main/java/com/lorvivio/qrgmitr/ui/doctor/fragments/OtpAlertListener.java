/*
 * Reacts to the buttons of an OTPAlert shown from the dashboard. Every choice dismisses the alert,
 * and only the right button then runs AppUtils.handleAlertAction with the fragment's context.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class OtpAlertListener implements OTPAlert.PingListener {
  public final OTPAlert alert;
  public final DrDashBoardFragment fragment;

  public OtpAlertListener(DrDashBoardFragment drDashBoardFragment, OTPAlert oTPAlert) {
    this.fragment = drDashBoardFragment;
    this.alert = oTPAlert;
  }

  @Override
  public final void onRightClick() {
    this.alert.dismiss();
    AppUtils.handleAlertAction(this.fragment.getContext());
  }

  @Override
  public final void onLeftClick() {
    this.alert.dismiss();
  }

  @Override
  public final void onClose() {
    this.alert.dismiss();
  }
}
