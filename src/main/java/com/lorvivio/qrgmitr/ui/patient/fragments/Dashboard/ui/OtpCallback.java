/*
 * Both replies check fragment.isAttached first, so a reply that arrives after the fragment is
 * detached does nothing, not even hiding the progress dialog. A success reply hides the progress
 * dialog and prompts with the submit_otp text; a failure reply shows the message it carries.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * The reply to the reports screen's OTP request (104): on success the OTP field appears.
 */
public final class OtpCallback implements OtpApi.OtpCallback {
    public final DashboardFragment fragment;

    public OtpCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onSuccess(GetOtpPojo response) {
        if (fragment.isAttached) {
            AppUtils.hideProgressDialog();
            fragment.otpLayout.setVisibility(View.VISIBLE);
            // getString needs an attached fragment, which the isAttached check above guards.
            fragment.showErrorDialog(fragment.getString(R.string.submit_otp));
        }
    }

    @Override
    public final void onError(String message) {
        if (fragment.isAttached) {
            AppUtils.hideProgressDialog();
            fragment.showErrorDialog(message);
        }
    }
}
