/*
 * Success callback for a reschedule request from DrTeleConsultationActivity. It hides progress,
 * shows the old and new time slots in a message, and disables the reschedule button.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.backend.doctor.RescheduleApi;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class RescheduleResultListener implements RescheduleApi.RescheduleListener {
    public final DrTeleConsultationActivity activity;

    public RescheduleResultListener(DrTeleConsultationActivity drTeleConsultationActivity) {
        this.activity = drTeleConsultationActivity;
    }

    public final void onRescheduled() {
        AppUtils.hideProgress();
        DrTeleConsultationActivity drTeleConsultationActivity = this.activity;
        // Both times are read from the screen's text views when this runs, so they must still hold
        // the old and new slots.
        drTeleConsultationActivity.showErrorDialog("Your appointment is rescheduled from " + drTeleConsultationActivity.timeSlotText.getText().toString() + " to " + drTeleConsultationActivity.rescheduledTimeText.getText().toString());
        drTeleConsultationActivity.btn_reschedule.setEnabled(false);
    }
}
