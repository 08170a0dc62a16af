/*
 * Receives the result of a UHID detail lookup for the wallet screen. An error hides the progress
 * indicator and shows the message in a dialog. A response with at least one record copies the
 * first record's email, mobile number, name and age into transactionType, referenceId, walletTitle
 * and remarks, in that order. A null or empty data list shows the no-user-found toast instead.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.widget.Toast;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.UhidDetailApi;
import com.lorvivio.qrgmitr.models.patient.response.UhidDetailPojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

/**
 * Every callback is ignored unless activity.isStarted is true; then nothing runs, not even
 * AppUtils.hideProgress().
 */
public final class WalletUhidCallback implements UhidDetailApi.UhidDetailListener {

    public final WalletActivity activity;

    public WalletUhidCallback(WalletActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void showError(String errorMessage) {
        if (activity.isStarted) {
            AppUtils.hideProgress();
            activity.showMessageDialog(errorMessage, false);
        }
    }

    @Override
    public final void showDetails(UhidDetailPojo response) {
        if (activity.isStarted) {
            AppUtils.hideProgress();
            // When no record comes back, those four fields keep their earlier values.
            if (response.getData() != null && response.getData().size() > 0) {
                activity.transactionType = response.getData().get(0).getEmailId();
                activity.referenceId = response.getData().get(0).getMobileNumber();
                activity.walletTitle = response.getData().get(0).getName();
                activity.remarks = response.getData().get(0).getAge();
            } else {
                Toast.makeText(activity, activity.getString(R.string.no_user_found), Toast.LENGTH_LONG).show();
            }
        }
    }
}
