/*
 * Click listener whose action code, fixed at construction, picks a branch: 0 returns at once, 1
 * reads GuestLoginScreen.defaultIndex, and any other code reads LoginFragment.isActive; no branch
 * changes any state.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;

import com.lorvivio.qrgmitr.ui.patient.fragments.GuestLoginScreen;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;

public final class LoginScreenClickListener implements View.OnClickListener {
  public final int action;

  public LoginScreenClickListener(int i) {
    this.action = i;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        return;
      case 1:
        int i = GuestLoginScreen.defaultIndex;
        return;
      default:
        boolean isLoginActive = LoginFragment.isActive;
        return;
    }
  }
}
