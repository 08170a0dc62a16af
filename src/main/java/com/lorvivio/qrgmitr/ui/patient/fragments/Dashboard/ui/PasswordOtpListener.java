/*
 * Handles both buttons of the OTPAlert shown after a password is set. It dismisses every alert
 * recorded in the fragment's dialogs list and switches the password area from the set form to the
 * change form. Then, if online, it shows the loader and reloads the profile; if offline, it shows
 * the no-internet dialog. onSubmit and onClose run identical steps, and both reach the fragment
 * through the PasswordSetupCallback that created this listener.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import android.view.View;

public final class PasswordOtpListener implements OTPAlert.SuccessListener {
    public final PasswordSetupCallback holder;

    public PasswordOtpListener(PasswordSetupCallback passwordSetupCallback) {
        this.holder = passwordSetupCallback;
    }

    @Override
    public void onSubmit() {
        dismissAlerts();
        this.holder.fragment.changePasswordLayout.setVisibility(View.VISIBLE);
        this.holder.fragment.setPasswordLayout.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(this.holder.fragment.getActivity())) {
            AppUtils.showLoader(this.holder.fragment.getActivity());
            this.holder.fragment.loadProfile();
            return;
        }
        this.holder.fragment.showNoInternetDialog();
    }

    @Override
    public void onClose() {
        dismissAlerts();
        this.holder.fragment.changePasswordLayout.setVisibility(View.VISIBLE);
        this.holder.fragment.setPasswordLayout.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(this.holder.fragment.getActivity())) {
            AppUtils.showLoader(this.holder.fragment.getActivity());
            this.holder.fragment.loadProfile();
            return;
        }
        this.holder.fragment.showNoInternetDialog();
    }

    /**
     * Walks the whole list, including alerts added before this one, and dismisses each without
     * removing it, so the list keeps its entries.
     */
    private void dismissAlerts() {
        for (int i = 0; i < this.holder.fragment.dialogs.size(); i++) {
            this.holder.fragment.dialogs.get(i).dismiss();
        }
    }
}
