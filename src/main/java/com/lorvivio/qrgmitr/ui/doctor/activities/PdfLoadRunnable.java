/*
 * Runs on the UI thread to show the downloaded file in the PDFView, unless done is already set, in
 * which case it does nothing. Any exception during setup goes to onDownloadTimeout with a
 * load-error message, using the viewer held by the owning callback.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Handler;

import com.joanzapata.pdfview.PDFView;

import java.io.File;

public final class PdfLoadRunnable implements Runnable {

  public final PdfDownloadCallback owner;
  public final boolean[] done;
  public final PDFView pdfView;
  public final File file;
  public final Handler handler;
  public final Runnable callback;

  public PdfLoadRunnable(
      PdfDownloadCallback owner,
      boolean[] done,
      PDFView pdfView,
      File file,
      Handler handler,
      Runnable callback) {
    this.owner = owner;
    this.done = done;
    this.pdfView = pdfView;
    this.file = file;
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void run() {
    // done is checked again because it may have been set between the download finishing and this
    // runnable running.
    if (!done[0]) {
      try {
        PDFView.Configurator configurator = pdfView.fromFile(file);
        configurator.b = new com.google.firebase.messaging.PdfLoadCompleteListener(handler, callback);
        configurator.c = true;
        configurator.load();
      } catch (Exception e) {
        DrLoginPdfViewer.onDownloadTimeout(owner.viewer, done, handler, callback, "Error loading PDF");
      }
    }
  }
}
