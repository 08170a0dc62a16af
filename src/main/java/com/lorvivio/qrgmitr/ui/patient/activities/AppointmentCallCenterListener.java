/*
 * Handles the call-center number lookup for the appointment screen: on success it saves the first
 * returned number in preferences and opens the phone dialer with it, and failures are ignored.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.net.Uri;

import com.lorvivio.qrgmitr.backend.patient.CallCenterNumberApi;
import com.lorvivio.qrgmitr.models.patient.MakeACallDataModel;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public final class AppointmentCallCenterListener implements CallCenterNumberApi.CallCenterCallback {
    public final AppointmentActivity activity;

    public AppointmentCallCenterListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MakeACallDataModel response) {
        // Expects at least one entry in the list; only the first entry's number is used.
        String callCenterNumber = response.getMakeaCallListModels().get(0).getCallCenterNumber();
        // A null or empty number skips both the saved preference and the dialer, so the tap has no
        // visible effect.
        if (callCenterNumber != null && !callCenterNumber.isEmpty()) {
            PreferenceUtils.putString("CallCenterNumber", callCenterNumber);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
            // placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + callCenterNumber));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError() {
    }
}
