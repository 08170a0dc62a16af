/*
 * Starts a download of one attachment from the appointment detail screen. It hands
 * AppUtils.downloadFile the list entry at the position fixed when the listener was created.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class FileDownloadClickListener implements View.OnClickListener {
    public final MyAppointmentDetailActivity activity;
    public final ArrayList list;
    public final int position;

    public FileDownloadClickListener(MyAppointmentDetailActivity activity, ArrayList list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.downloadFile(activity, (String) list.get(position));
    }
}
