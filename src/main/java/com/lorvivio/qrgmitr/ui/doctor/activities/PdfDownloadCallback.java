/*
 * Takes OkHttp's result for a PDF download in the login PDF viewer and works with a timeout
 * through the shared done flag. A response that arrives after done is set is closed unread. A
 * successful response whose Content-Type mentions pdf is streamed into temp.pdf in the cache
 * directory. It is then handed to PdfLoadRunnable on the UI thread. Failures and other content
 * types go to onDownloadTimeout with a message.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Handler;

import com.joanzapata.pdfview.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PdfDownloadCallback implements Callback {

  public final DrLoginPdfViewer viewer;
  /**
   * A one-element array, so this callback, the runnable and the viewer all read and write the same
   * flag.
   */
  public final boolean[] done;
  public final Handler handler;
  public final Runnable callback;
  public final PDFView pdfView;

  public PdfDownloadCallback(
      DrLoginPdfViewer viewer,
      boolean[] done,
      Handler handler,
      Runnable callback,
      PDFView pdfView) {
    this.viewer = viewer;
    this.done = done;
    this.handler = handler;
    this.callback = callback;
    this.pdfView = pdfView;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // A network failure is reported through the same path as a timeout.
    DrLoginPdfViewer.onDownloadTimeout(viewer, done, handler, callback, "Failed to load PDF");
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // Once done[0] is set, the response is closed without reading the body.
    if (done[0]) {
      response.close();
      return;
    }

    boolean success = response.isSuccessful();
    DrLoginPdfViewer viewer = this.viewer;
    boolean isValidType = false;
    if (success) {
      int DEFAULT_FLAG = DrLoginPdfViewer.DEFAULT_FLAG;
      String contentType = response.header("Content-Type");
      if (contentType!=null && (contentType.equals("application/pdf") ||
              contentType.contains("pdf"))) {
        isValidType = true;
      }
    }

    if (isValidType) {
      // Every download overwrites the same cache file.
      File file = new File(viewer.getCacheDir(), "temp.pdf");

      try (InputStream inputStream = response.body().byteStream();
          FileOutputStream outputStream = new FileOutputStream(file)) {
        byte[] buffer = new byte[128 * 1024]; // 128KB buffer
        int bytesRead;
        // read returns -1 at end of stream, so the greater-than-zero test stops the loop there as
        // well.
        while ((bytesRead = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, bytesRead);
        }
      }

      // Both streams are already closed here; PDFView has to be driven from the UI thread, while
      // onResponse runs on OkHttp's background thread.
      viewer.runOnUiThread(
          new PdfLoadRunnable(this, done, pdfView, file, handler, callback));
    } else {
      response.close();
      DrLoginPdfViewer.onDownloadTimeout(viewer, done, handler, callback, "Invalid PDF file type");
    }
  }
}
