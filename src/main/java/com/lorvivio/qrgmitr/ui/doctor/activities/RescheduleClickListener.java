package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Click handler for the reschedule button. It asks for confirmation first. Yes goes to
 * RescheduleConfirmListener and No to RescheduleCancelListener.
 */
public final class RescheduleClickListener implements View.OnClickListener {
    public RescheduleClickListener(DrTeleConsultationActivity Dr_tele_consultation_activity) {
        this.activity = Dr_tele_consultation_activity;
    }

    public final DrTeleConsultationActivity activity;

    /**
     * The message and both button handlers are set on the dialog before
     * show(), so the dialog has its text and handlers when it first appears.
     */
    @Override
    public final void onClick(View p1) {

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle((CharSequence) "Alert");
        dialog.setMessage("Do you want to reschedule this appointment ?");
        RescheduleConfirmListener confirmListener = new RescheduleConfirmListener(this);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", confirmListener);
        RescheduleCancelListener cancelListener = new RescheduleCancelListener();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", cancelListener);
        dialog.show();
    }
}
