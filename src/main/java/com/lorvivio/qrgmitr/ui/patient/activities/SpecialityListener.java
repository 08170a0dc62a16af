/*
 * Receives the hospital list for the speciality screen. Success always stores the response on the
 * activity, but hides the progress dialog and fills the list only while isStarted is true. Error,
 * while started, hides the progress dialog and shows the message in a one-button dialog handled by
 * SpecialityDialogListener.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SpecialityListener implements HospitalListApi.HospitalListListener {
    public final SpecialityActivity activity;

    public SpecialityListener(SpecialityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HospitalListPojo hospitalListPojo) {
        // The response is stored before the isStarted check, so it is kept on the activity even
        // when the screen is not started.
        activity.hospitalListResponse = hospitalListPojo;
        if (activity.isStarted) {
            AppUtils.hideProgressDialog();
            activity.populateHospitals(activity.hospitalListResponse);
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (activity.isStarted) {
            AppUtils.hideProgressDialog();

            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = errorMessage;
            dialog.buttonText = activity.getString(R.string.ok);
            dialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new SpecialityDialogListener(dialog));
        }
    }
}
