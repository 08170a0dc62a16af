/*
 * Handles the login reply on the login screen while LoginFragment.isActive is set. On success it
 * saves the client token, sets entry user type to 1, and stores the profile picture URL and name
 * from the first data entry. It then branches on that entry's UHID count: several open UHID
 * selection, one is saved as selected_uhid and logged in with directly, and none goes straight to
 * the role landing screen. An error shows the message and hides the loader.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class LoginResultCallback implements DocumentsAndLoginApi.LoginCallback {
    public final LoginFragment loginFragment;

    public LoginResultCallback(LoginFragment fragment) {
        this.loginFragment = fragment;
    }


    @Override
    public void onSuccess(LoginPojo loginPojo) {
        if (LoginFragment.isActive) {
            loginFragment.activity.hideLoader();

            PreferenceUtils.putString("ClientToken", loginPojo.getClientToken());
            PreferenceUtils.putInt(1, "entry user type");
            PreferenceUtils.putString("profile_pic","https://patientapp.clinic.example/Files/User/"+loginPojo.getData().get(0).getProfilePic());
            PreferenceUtils.putString("profile_name",loginPojo.getData().get(0).getFullName());

            // uhid_selection_bypassed stays true while selection is pending and is set false once
            // a single UHID is chosen automatically.
            if (loginPojo.getData().get(0).getUHIDs().size() > 1) {
                PreferenceUtils.putBoolean("uhid_selection_bypassed", true);
                LoginFragment.showUhidSelection(loginFragment);
            } else {
                if (loginPojo.getData().get(0).getUHIDs().size() == 1) {
                    PreferenceUtils.putString("selected_uhid", loginPojo.getData().get(0).getUHIDs().get(0).getuHID());
                    PreferenceUtils.putBoolean("uhid_selection_bypassed", false);
                    loginFragment.loginWithUhid(PreferenceUtils.getString("selected_uhid",""),null);
                } else {
                    loginFragment.mainActivity.openLandingByRole();
                    loginFragment.mainActivity.finish();
                }
            }

        }
    }


    @Override
    public void onError(String errorMessage) {
        if (LoginFragment.isActive) {
            loginFragment.showErrorDialog(errorMessage);
            loginFragment.activity.hideLoader();
            PreferenceUtils.putString("", "");
        }
    }
}
