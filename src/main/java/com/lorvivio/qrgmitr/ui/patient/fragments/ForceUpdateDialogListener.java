/*
 * Handles the buttons of the forced-update alert raised from the splash screen. Every path
 * dismisses the alert and finishes the hosting activity. Only the close action first tries to open
 * downloadUrl in a viewing app, and it shows an Update Error toast when that URL is null or empty.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;

public final class ForceUpdateDialogListener implements OTPAlert.PingListener {
    public final SplashFragment splashFragment;
    public final OTPAlert otpAlert;
    public final String downloadUrl;

    public ForceUpdateDialogListener(SplashFragment fragment, OTPAlert otpAlert, String downloadUrl) {
        this.splashFragment = fragment;
        this.otpAlert = otpAlert;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClose() {
        otpAlert.dismiss();
        if (!org.apache.commons.lang3.StringUtils.isEmpty(downloadUrl)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(downloadUrl));
            // The view intent is started before finish, so the download page is launched as the
            // app closes.
            splashFragment.startActivity(intent);
        } else {
            Toast.makeText(splashFragment.getContext(), "Update Error", Toast.LENGTH_LONG).show();
        }
        splashFragment.getActivity().finish();
    }

    @Override
    public void onRightClick() {
        otpAlert.dismiss();
        splashFragment.getActivity().finish();
    }

    @Override
    public void onLeftClick() {
        otpAlert.dismiss();
        splashFragment.getActivity().finish();
    }
}
