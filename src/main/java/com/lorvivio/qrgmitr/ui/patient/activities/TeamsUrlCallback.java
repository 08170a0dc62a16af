/*
 * Handles the slot time-frame check for MyAppointmentDetailActivity before a meeting link opens.
 * When the first result allows it, teamsUrl opens in a browser; otherwise the server's message is
 * shown. A failure hides the progress dialog and shows the message in a toast.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.doctor.AppointmentSlotApi;
import com.lorvivio.qrgmitr.models.doctor.response.AppointmentSlotFramePojo;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class TeamsUrlCallback implements AppointmentSlotApi.AppointmentSlotListener {

    public final MyAppointmentDetailActivity activity;

    public TeamsUrlCallback(MyAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        AppUtils.hideProgressDialog();
        String failureText = "onResponseFailure : " + message;
        Toast.makeText(activity, failureText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(AppointmentSlotFramePojo appointmentSlotFramePojo) {
        AppUtils.hideProgressDialog();
        // Null or empty data does nothing beyond hiding the progress dialog.
        if (appointmentSlotFramePojo.getData() != null && appointmentSlotFramePojo.getData().size() > 0) {
            // Only the first entry counts, and an isSlotTimeFrame of 1 allows the link to open.
            if (appointmentSlotFramePojo.getData().get(0).getIsSlotTimeFrame() == 1) {

                // teamsUrl must be non-null, since isEmpty is called on it.
                if (!activity.teamsUrl.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.teamsUrl));
                    try {
                        // NEW_TASK and a fixed browser package are tried first; if that package
                        // cannot handle the intent, the package is cleared and any app that can
                        // view the URL is used, and a second failure is not caught.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setPackage(null);
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(activity, "Teams url not found !", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, appointmentSlotFramePojo.getData().get(0).getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
