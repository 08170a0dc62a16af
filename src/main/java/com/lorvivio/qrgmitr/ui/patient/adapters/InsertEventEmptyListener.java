/*
 * Completion callback for an insert-event request that only hides the progress indicator, whether
 * the request succeeded or failed.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class InsertEventEmptyListener implements PatientDashboardRequests.InsertEventListener {
    @Override
    public void onSuccess() {
        AppUtils.dismissProgress();
    }

    @Override
    public void onError() {
        AppUtils.dismissProgress();
    }
}
