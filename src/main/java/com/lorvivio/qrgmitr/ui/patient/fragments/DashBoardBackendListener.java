/*
 * Receives the result of setting the primary UHID from the dashboard. On success and on error
 * alike it hides the activity's loader, but only while the dashboard fragment reports itself
 * visible to the user; the error message is never shown.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;

public final class DashBoardBackendListener implements PrimaryUhidApi.PrimaryUhidListener {

    public final DashBoardFragment dashBoardFragment;

    public DashBoardBackendListener(DashBoardFragment fragment) {

        this.dashBoardFragment = fragment;
    }


    @Override
    public void onSuccess() {
        if (dashBoardFragment.isVisibleToUser) {
            dashBoardFragment.activity.hideLoader();
        }
    }


    @Override
    public void onError(String errorMessage) {
        if (dashBoardFragment.isVisibleToUser) {
            dashBoardFragment.activity.hideLoader();
        }
    }
}
