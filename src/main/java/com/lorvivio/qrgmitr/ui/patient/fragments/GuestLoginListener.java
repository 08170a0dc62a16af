/*
 * Completes the guest login request for GuestLoginScreen. Both outcomes act only while the screen
 * is started, and both hide the activity loader. An error is shown in a dialog. A success stores
 * the client token, user type and profile details, then opens LandingActivity and finishes the
 * main activity.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.content.Intent;

import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class GuestLoginListener implements DocumentsAndLoginApi.LoginCallback {

    public final GuestLoginScreen screen;

    public GuestLoginListener(GuestLoginScreen guestLoginScreen) {
        this.screen = guestLoginScreen;
    }

    @Override
    public final void onError(String errorMessage) {
        GuestLoginScreen guestLoginScreen = this.screen;
        if (guestLoginScreen.started) {
            guestLoginScreen.activity.hideLoader();
            guestLoginScreen.showErrorDialog(errorMessage);
            PreferenceUtils.putString("", "");
        }
    }

    @Override
    public final void onSuccess(LoginPojo loginPojo) {
        GuestLoginScreen guestLoginScreen = this.screen;
        if (guestLoginScreen.started) {
            guestLoginScreen.activity.hideLoader();
            PreferenceUtils.putString("ClientToken", loginPojo.getClientToken());
            // As called here, putInt takes the value first and the key second, the reverse of
            // putString.
            PreferenceUtils.putInt(0, "entry user type");
            // Expects getData() to hold at least one entry; only the first entry is read.
            PreferenceUtils.putString("profile_pic", loginPojo.getData().get(0).getProfilePic());
            PreferenceUtils.putString("profile_name", loginPojo.getData().get(0).getFullName());
            guestLoginScreen.startActivity(new Intent(guestLoginScreen.getContext(), LandingActivity.class));
            guestLoginScreen.mainActivity.finish();
        }
    }
}
