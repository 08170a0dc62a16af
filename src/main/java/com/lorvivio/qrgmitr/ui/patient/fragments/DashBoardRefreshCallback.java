/*
 * Handles the outcome of an insert-event request made from the dashboard. Success and failure take
 * the same path: the shared progress dialog is hidden and the fragment goes on to callHelpline, so
 * that step does not depend on the request succeeding.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class DashBoardRefreshCallback implements PatientDashboardRequests.InsertEventListener {
    public final DashBoardFragment dashBoardFragment;

    public DashBoardRefreshCallback(DashBoardFragment fragment) {
        this.dashBoardFragment = fragment;
    }

    @Override
    public void onSuccess() {
        AppUtils.hideProgressDialog();
        dashBoardFragment.callHelpline();
    }

    @Override
    public void onError() {
        AppUtils.hideProgressDialog();
        dashBoardFragment.callHelpline();
    }
}
