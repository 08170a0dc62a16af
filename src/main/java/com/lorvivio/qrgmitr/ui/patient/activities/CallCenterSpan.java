/*
 * Clickable text span on the appointment screen, drawn underlined in the given color. When tapped
 * it requests the call-center number for the screen's facility and passes the result to
 * AppointmentCallCenterListener; with no network it shows the no-internet dialog instead.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvivio.qrgmitr.backend.patient.CallCenterNumberApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class CallCenterSpan extends ClickableSpan {
    public final AppointmentActivity activity;
    public final int color;

    public CallCenterSpan(AppointmentActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isNetworkAvailable(activity)) {
            // A missing facility_id extra falls back to 0.
            int facilityId = activity.getIntent().getIntExtra("facility_id", 0);
            try {
                CallCenterNumberApi.fetchCallCenterNumber(activity, facilityId, new AppointmentCallCenterListener(activity));
            } catch (Exception e) {
                if (activity.isActive) {
                    AppUtils.hideProgressDialog();
                }
            }
        } else {
            activity.showNoInternetDialog();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass sets the default link style first, and the color and underline set
        // afterwards override it.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
