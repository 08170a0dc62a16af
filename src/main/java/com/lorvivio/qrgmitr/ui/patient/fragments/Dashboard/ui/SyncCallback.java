/*
 * Ends the loader shown before a primary UHID request: success and error both hide the dashboard
 * activity's loader, only while the fragment is still active, and the error message is not used.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;

public final class SyncCallback implements PrimaryUhidApi.PrimaryUhidListener {
    public final NewDashBoardFragment fragment;

    public SyncCallback(NewDashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        if (fragment.isActive) {
            fragment.activity.hideLoader();
        }
    }

    @Override
    public void onError(String message) {
        if (fragment.isActive) {
            fragment.activity.hideLoader();
        }
    }
}
