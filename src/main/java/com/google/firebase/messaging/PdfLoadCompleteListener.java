// The app's own PDF load listener, kept under the package name the shrunk build gave it.
package com.google.firebase.messaging;

import android.os.Handler;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.lorvivio.qrgmitr.utils.AppUtils;

/** Once the PDF is shown, the download timeout is cancelled and the loader hidden. */
public final class PdfLoadCompleteListener implements OnLoadCompleteListener {
    public final Handler handler;
    public final Runnable timeout;

    public PdfLoadCompleteListener(Handler handler, Runnable timeout) {
        this.handler = handler;
        this.timeout = timeout;
    }

    @Override
    public void loadComplete(int pages) {
        handler.removeCallbacks(timeout);
        AppUtils.hideLoader();
    }
}
