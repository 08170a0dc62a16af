/*
 * Event-insert callback that dismisses the shared progress indicator whether the insert succeeds
 * or fails; it keeps no state and shows no feedback.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class LoadingDismissListener implements PatientDashboardRequests.InsertEventListener {
    public LoadingDismissListener() {
    }

    @Override
    public void onSuccess() {
        AppUtils.dismissProgress();
    }

    @Override
    public void onError() {
        AppUtils.dismissProgress();
    }
}
