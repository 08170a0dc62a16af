/*
 * Handles the reply carrying PayU credentials: it hides the progress indicator, stores the
 * merchant key in activity.apiKey and the salt in activity.pendingText, then passes the activity
 * to com.payu.india.Payu.b.a. On failure it shows a short error toast.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.models.patient.response.PayUCredentialsModel;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AddAmountPayUCallback implements PatientDashboardRequests.PayUListener {
    public final AddAmountToWalletActivity activity;

    public AddAmountPayUCallback(AddAmountToWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PayUCredentialsModel result) {
        AppUtils.hideProgress();
        // A null data object leaves both apiKey and pendingText null rather than throwing.
        String apiKey = result.getData() != null ? result.getData().getMerchantKey() : null;
        activity.apiKey = apiKey;
        activity.pendingText = result.getData() != null ? result.getData().getSalt() : null;
        com.payu.india.Payu.b.a(activity);
    }

    @Override
    public final void onError() {
        AppUtils.hideProgress();
        Toast.makeText(activity, activity.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
    }
}
