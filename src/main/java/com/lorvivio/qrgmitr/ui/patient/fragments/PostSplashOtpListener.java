/*
 * Both the submit and the close callbacks dismiss every OTP alert in the login fragment's list,
 * reached through the owning LoginOtpListener. The loop walks the list by index, reading its size
 * afresh on each step.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class PostSplashOtpListener implements OTPAlert.SuccessListener {
  public final LoginOtpListener owner;

  public PostSplashOtpListener(LoginOtpListener owner) {
    this.owner = owner;
  }

  @Override
  public void onSubmit() {
    for (int i = 0; i < this.owner.loginFragment.otpAlerts.size(); i++) {
      this.owner.loginFragment.otpAlerts.get(i).dismiss();
    }
  }

  @Override
  public void onClose() {
    for (int i = 0; i < this.owner.loginFragment.otpAlerts.size(); i++) {
      this.owner.loginFragment.otpAlerts.get(i).dismiss();
    }
  }
}
