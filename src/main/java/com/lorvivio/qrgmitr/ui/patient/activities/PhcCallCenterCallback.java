/*
 * Takes the call center number from the first entry of the response, saves it under
 * CallCenterNumber in preferences, and opens the phone dialer prefilled with it. Errors are
 * ignored: no message is shown and nothing changes.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.net.Uri;

import com.lorvivio.qrgmitr.backend.patient.CallCenterNumberApi;
import com.lorvivio.qrgmitr.models.patient.MakeACallDataModel;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class PhcCallCenterCallback implements CallCenterNumberApi.CallCenterCallback {
    public final PhcAppointmentActivity activity;

    public PhcCallCenterCallback(PhcAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(MakeACallDataModel data) {

        String callCenterNumber = data.getMakeaCallListModels().get(0).getCallCenterNumber();
        // A null number is treated as empty, and an empty number skips both the save and the
        // dialer.
        if (callCenterNumber == null) {
            callCenterNumber = "";
        }

        if (!callCenterNumber.isEmpty()) {
            int appCode = AppConstants.APP_CODE;
            PreferenceUtils.saveString("CallCenterNumber", callCenterNumber);

            // ACTION_DIAL opens the dialer without placing the call, so it needs no call
            // permission.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + callCenterNumber));
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onError() {
    }
}
