// The app's own UI-thread message, kept under the package name the shrunk build gave it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;
import android.widget.Toast;

/** Shows the PDF download's message on the screen (kind is the shrunk build's case number, 3). */
public final class ToastMessageRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ToastMessageRunnable(int kind, Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
