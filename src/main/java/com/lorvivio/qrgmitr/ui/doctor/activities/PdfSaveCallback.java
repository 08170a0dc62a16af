/*
 * Saves a PDF from its URL into the app's external Downloads folder and reports the result by
 * toast. Both callbacks hide the loader first. A failed call or a non-success status shows an
 * error toast on the UI thread. On success the body is streamed to a file named after the URL's
 * last path segment. A toast then gives the path, and a download-complete notification is posted.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Environment;

import com.lorvivio.qrgmitr.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PdfSaveCallback implements Callback {

  public final DrLoginPdfViewer viewer;
  public final String url;

  public PdfSaveCallback(DrLoginPdfViewer viewer, String url) {
    this.viewer = viewer;
    this.url = url;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // This callback runs on OkHttp's background thread, so the toast goes through runOnUiThread.
    AppUtils.hideLoader();
    String message = "Download failed: " + e.getMessage();
    int DEFAULT_FLAG = DrLoginPdfViewer.DEFAULT_FLAG;
    viewer.runOnUiThread(
        new com.google.android.datatransport.runtime.scheduling.jobscheduling.ToastMessageRunnable(3, this.viewer, message));
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    AppUtils.hideLoader();

    boolean success = response.isSuccessful();
    DrLoginPdfViewer viewer = this.viewer;
    if (!success) {
      response.close();
      int DEFAULT_FLAG = DrLoginPdfViewer.DEFAULT_FLAG;
      viewer.runOnUiThread(
          new com.google.android.datatransport.runtime.scheduling.jobscheduling.ToastMessageRunnable(
              3,
              viewer,
              "Server error: Unable to download PDF"));
    } else {
      File saveDir = viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

      int DEFAULT_FLAG = DrLoginPdfViewer.DEFAULT_FLAG;
      // For a URL ending in /report 1(a).pdf the segment is report 1(a).pdf, and the replacement
      // below turns it into report_1_a_.pdf; any query string stays part of the name.
      String fileName = this.url.substring(this.url.lastIndexOf('/') + 1);
      fileName = fileName.replaceAll("[^a-zA-Z0-9.]", "_");
      File file = new File(saveDir, fileName);

      try (InputStream inputStream = response.body().byteStream();
          FileOutputStream outputStream = new FileOutputStream(file)) {
        byte[] buffer = new byte[2048]; // 2KB buffer
        int bytesRead;
        // Copies until read signals end of stream with -1.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, bytesRead);
        }

        // The toast and notification run only after the copy finishes; an exception during the
        // copy leaves onResponse and skips both.
        String message = "Downloaded to: " + file.getAbsolutePath();
        viewer.runOnUiThread(
            new com.google.android.datatransport.runtime.scheduling.jobscheduling.ToastMessageRunnable(3, viewer, message));

        String path = file.getAbsolutePath();
        DrLoginPdfViewer.showDownloadCompleteNotification(viewer, path);
      }
    }
  }
}
