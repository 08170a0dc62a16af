/*
 * Shares one file by passing the list entry at the index fixed at construction to
 * AppUtils.shareFile. If the list changes afterwards, that index may point at a different entry or
 * past the end.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;

import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class FileShareClickListener implements View.OnClickListener {
    public final MyAppointmentDetailActivity activity;
    public final ArrayList files;
    public final int index;
    public FileShareClickListener(MyAppointmentDetailActivity activity, ArrayList files, int index) {
        this.activity = activity;
        this.files = files;
        this.index = index;
    }
    @Override
    public final void onClick(View view) {
        AppUtils.shareFile(activity, (String) files.get(index));
    }

}
