/*
 * Opens a tele-consultation file in an external app. It builds a VIEW intent from the URL at
 * position, with the MIME type inferred from the URL's extension. If no installed app can handle
 * it, a toast says so.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.util.ArrayList;

public final class TeleFileOpenClickListener implements View.OnClickListener {

  public final int mode;
  public final DrTeleConsultationActivity activity;
  public final ArrayList urls;
  public final int position;

  public TeleFileOpenClickListener(DrTeleConsultationActivity
                                      activity, ArrayList urls, int position, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.urls = urls;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    int DEFAULT_VALUE = DrTeleConsultationActivity.DEFAULT_CODE;

    Intent intent = new Intent(Intent.ACTION_VIEW);
    // For example, a URL ending in scan.pdf gives pdf and then application/pdf; an unknown
    // extension leaves mimeType null, so the intent carries only the URI.
    String extension = MimeTypeMap.getFileExtensionFromUrl((String) urls.get(position));
    String mimeType = null;
    if (extension != null) {
      mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    intent.setDataAndType(Uri.parse((String) urls.get(position)), mimeType);
    // Without this catch, having no matching app would throw out of the click handler.
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show();
    }
  }
}
