/*
 * Acts on the doctor-login success event only while DrLoginFragment.isStarted is set, showing the
 * returned message in the fragment's dialog and hiding the loader of the fragment's activity.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import com.lorvivio.qrgmitr.backend.doctor.DrLoginApi;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginCallback implements DrLoginApi.LoginListener {
   public final DrLoginFragment fragment;


   public LoginCallback(DrLoginFragment fragment) {
      this.fragment = fragment;
   }

   public final void onLoginSuccess(String message) {
      if (DrLoginFragment.isStarted) {
         DrLoginFragment.showErrorDialog(this.fragment, message);
         this.fragment.activity.hideLoader();
         PreferenceUtils.putString("", "");
      }
   }
}
