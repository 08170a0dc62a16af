package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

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
     * The message and both button handlers are written onto the dialog's AlertController before
     * show(), so the dialog has its text and handlers when it first appears.
     */
    @Override
    public final void onClick(View p1) {

        AlertDialog dialog = new AlertDialog.Builder(activity).a();
        dialog.setTitle((CharSequence) "Alert");
        AlertController alertController = dialog.e_3;
        alertController.f = "Do you want to reschedule this appointment ?";
        TextView textview = alertController.y;
        if (textview != null) {
            textview.setText("Do you want to reschedule this appointment ?");
        }
        RescheduleConfirmListener confirmListener = new RescheduleConfirmListener(this);
        Message messageYes = alertController.H.obtainMessage(-1, confirmListener);
        alertController.l = "Yes";
        alertController.m = messageYes;
        alertController.n = null;
        RescheduleCancelListener cancelListener = new RescheduleCancelListener();
        Message messageNo = alertController.H.obtainMessage(-2, cancelListener);
        alertController.p = "No";
        alertController.q = messageNo;
        alertController.r = null;
        dialog.show();
    }
}
