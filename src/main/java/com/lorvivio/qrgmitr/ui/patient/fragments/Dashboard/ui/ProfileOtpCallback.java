package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Hears the OTP check of the dashboard's report lookup: a matched OTP fetches the reports for the
 * chosen UHID and date range, an error is shown while the fragment is attached.
 */
public final class ProfileOtpCallback implements OtpApi.OtpCallback {
    public final DashboardFragment fragment;

    public ProfileOtpCallback(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(GetOtpPojo response) {
        if (this.fragment.isAttached) {
            this.fragment.loadReports(
                    this.fragment.convertToIsoDate(this.fragment.fromDateInput.getText().toString().trim()),
                    this.fragment.convertToIsoDate(this.fragment.toDateInput.getText().toString().trim()),
                    this.fragment.selectedUhid);
        }
    }

    @Override
    public final void onError(String message) {
        if (this.fragment.isAttached) {
            AppUtils.hideLoader();
            this.fragment.showErrorDialog(message);
        }
    }
}
