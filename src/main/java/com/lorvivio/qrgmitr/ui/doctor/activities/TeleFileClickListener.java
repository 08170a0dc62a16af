/*
 * Opens the attachment at a fixed position of a URL list through AppUtils.openFile when it is
 * clicked. The element is cast to String, so the list must hold strings.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class TeleFileClickListener implements View.OnClickListener {

  public final DrTeleConsultationActivity activity;
  public final ArrayList list;
  public final int position;

  public TeleFileClickListener(DrTeleConsultationActivity
                                      activity, ArrayList list, int position) {
    this.activity = activity;
    this.list = list;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The URL is read at click time, so later changes to the list show up here.
    String fileUrl = (String) list.get(position);
    AppUtils.openFile(activity, fileUrl);
  }
}
