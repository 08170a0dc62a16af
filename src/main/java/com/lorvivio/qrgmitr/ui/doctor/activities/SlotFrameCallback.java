/*
 * Handles the appointment slot-frame check for DrTeleConsultationActivity. Both outcomes hide
 * progress first, and an error shows its message in a toast. On success only the first data entry
 * counts. A flag of 1 opens the activity's urlLink, preferring the Chrome package, and any other
 * flag shows the entry's message in a toast.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.AppointmentSlotApi;
import com.lorvivio.qrgmitr.models.doctor.response.AppointmentSlotFramePojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class SlotFrameCallback implements AppointmentSlotApi.AppointmentSlotListener {
    public final DrTeleConsultationActivity activity;

    public SlotFrameCallback(DrTeleConsultationActivity drTeleConsultationActivity) {
        this.activity = drTeleConsultationActivity;
    }

    @Override // com.lorvivio.qrgmitr.backend.doctor.AppointmentSlotApi.AppointmentSlotListener
    public final void onError(String errorMessage) {
        AppUtils.hideProgress();
        // The toast puts a fixed label in front of the raw error text.
        String failureText = "onResponseFailure : " + errorMessage;
        DrTeleConsultationActivity drTeleConsultationActivity = this.activity;
        Toast.makeText(drTeleConsultationActivity, failureText, Toast.LENGTH_SHORT).show();
    }

    @Override // com.lorvivio.qrgmitr.backend.doctor.AppointmentSlotApi.AppointmentSlotListener
    public final void onSuccess(AppointmentSlotFramePojo appointmentSlotFramePojo) {
        AppUtils.hideProgress();
        // With null or empty data, no message is shown; the only change is that progress is
        // hidden.
        if (appointmentSlotFramePojo.getData() != null && appointmentSlotFramePojo.getData().size() > 0) {
            int isSlotTimeFrame = appointmentSlotFramePojo.getData().get(0).getIsSlotTimeFrame();
            DrTeleConsultationActivity consultationActivity = this.activity;
            // For example, isSlotTimeFrame 0 shows the server message, and only 1 opens the link.
            if (isSlotTimeFrame == 1) {
                // An empty urlLink is reported in a toast instead of launching anything.
                if (consultationActivity.urlLink.isEmpty()) {
                    Toast.makeText(consultationActivity, "Teams url not found !", Toast.LENGTH_SHORT).show();
                } else {
                    // Prefer Chrome, fall back to any app that can open the link
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(consultationActivity.urlLink));
                    try {
                        // NEW_TASK starts the browser in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        consultationActivity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        // Clearing the package lets any installed app that handles the link open
                        // it.
                        intent.setPackage(null);
                        consultationActivity.startActivity(intent);
                    }
                }
            } else {
                Toast.makeText(consultationActivity, appointmentSlotFramePojo.getData().get(0).getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
