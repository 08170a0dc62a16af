/*
 * Opens the file at a fixed index of the list with an ACTION_VIEW intent that carries its MIME
 * type, and shows a toast when no installed app can handle it.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.util.ArrayList;

public final class FileOpenClickListener implements View.OnClickListener {
    public final MyAppointmentDetailActivity activity;
    public final ArrayList files;
    public final int index;
    public FileOpenClickListener(MyAppointmentDetailActivity activity, ArrayList files, int index) {
        this.activity = activity;
        this.files = files;
        this.index = index;
    }
    @Override
    public final void onClick(View view) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        // resolve the MIME type from the file's extension
        String extension = MimeTypeMap.getFileExtensionFromUrl((String) files.get(index));
        // Example: "report.pdf" gives extension "pdf" and type "application/pdf". With no known
        // type, mimeType stays null and the intent carries only the URI.
        String mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
        // The list entry is parsed as a URI as it stands, so it must already be in URI form.
        target.setDataAndType(Uri.parse((String) files.get(index)), mimeType);
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

}
