/*
 * Opens one attachment of the appointment detail screen in another app through an ACTION_VIEW
 * intent, typed by the extension in its URL.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.util.ArrayList;

public final class FileViewClickListener implements View.OnClickListener {
    public final MyAppointmentDetailActivity activity;
    public final ArrayList list;
    public final int position;

    public FileViewClickListener(MyAppointmentDetailActivity activity, ArrayList list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = (String) list.get(position);
        boolean isFromList = MyAppointmentDetailActivity.isFromList;
        String mime = null;
        Context imageRv = activity;
        // The MIME type comes from the URL's extension: for example, "report.pdf" gives "pdf" and
        // then "application/pdf". An unknown extension leaves mime null, so the intent carries
        // only the URI.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null)
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setDataAndType(Uri.parse((String) list.get(position)), mime);
        try {
            imageRv.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
