/*
 * Handles the hospital-list response for OnlinePaymentActivity and does nothing once the activity
 * is inactive. Success stores the first data entry as hospListData, then calls populateHospitals
 * and after it loadUhids. An error shows the message in a one-button MyAlertDialog that
 * HospitalAlertListener closes.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class OnlinePaymentHospitalListCallback implements HospitalListApi.HospitalListListener {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentHospitalListCallback(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HospitalListPojo response) {
        OnlinePaymentActivity activity = this.activity;
        if (activity.isActive) {
            AppUtils.dismissProgress();
            // A null or empty list leaves hospListData unchanged and loads nothing, even though
            // progress has already been dismissed.
            if (response.getData() != null && response.getData().size() > 0) {
                activity.hospListData = response.getData().get(0);
                activity.populateHospitals();
                activity.loadUhids();
            }
        }
    }

    @Override
    public void onError(String error) {
        OnlinePaymentActivity activity = this.activity;
        if (activity.isActive) {
            AppUtils.dismissProgress();
            String message = error;
            String okLabel = "Ok";
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = message;
            dialog.buttonText = okLabel;
            HospitalAlertListener okListener = new HospitalAlertListener(dialog);
            dialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), okListener);
        }
    }
}
