/*
 * Handles a verified OTP login and, unlike LoginResultCallback, does not check
 * LoginFragment.isActive. It hides the loader, clears the mobile field when present, and saves the
 * client token, entry user type 1, profile picture URL and name from the first data entry. It then
 * routes on that entry's UHID count the same way: more than one opens UHID selection, exactly one
 * logs in with it directly, and none opens the role landing screen. Messages from the OTP flow
 * appear as short toasts.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.OtpLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginSuccessCallback implements OtpLoginApi.OtpVerifyListener {

    public final LoginFragment loginFragment;

    public LoginSuccessCallback(LoginFragment fragment) {
        this.loginFragment = fragment;
    }

    @Override
    public void onLoginResponse(LoginPojo loginPojo) {
        loginFragment.activity.hideLoader();
        if (loginFragment.et_mobile != null)
            loginFragment.et_mobile.setText("");

        PreferenceUtils.putString("ClientToken", loginPojo.getClientToken());
        PreferenceUtils.putInt(1, "entry user type");
        PreferenceUtils.putString("profile_pic","https://patientapp.clinic.example/Files/User/"+loginPojo.getData().get(0).getProfilePic());
        PreferenceUtils.putString("profile_name",loginPojo.getData().get(0).getFullName());

        if (loginPojo.getData().get(0).getUHIDs().size() > 1) {
            PreferenceUtils.putBoolean("uhid_selection_bypassed", true);
            LoginFragment.showUhidSelection(loginFragment);
        } else {
            if (loginPojo.getData().get(0).getUHIDs().size() == 1) {
                PreferenceUtils.putString("selected_uhid", loginPojo.getData().get(0).getUHIDs().get(0).getuHID());
                // The single UHID is written first and then read back from preferences for
                // loginWithUhid.
                PreferenceUtils.putBoolean("uhid_selection_bypassed", false);loginFragment.loginWithUhid(PreferenceUtils.getString("selected_uhid",""),null);
            } else {
                loginFragment.mainActivity.openLandingByRole();
                loginFragment.mainActivity.finish();
            }
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(loginFragment.getContext(), message, Toast.LENGTH_SHORT).show();

    }
}
