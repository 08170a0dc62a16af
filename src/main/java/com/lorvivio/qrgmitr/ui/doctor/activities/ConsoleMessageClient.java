/*
 * Handles each console message from a WebView in HTMLViewActivity by writing that activity's
 * changesSaved flag. The activity's statusCode holds a running sum of reported line numbers that
 * carries over from one message to the next.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.webkit.WebChromeClient;

public final class ConsoleMessageClient extends WebChromeClient {
    public final HTMLViewActivity activity;

    public ConsoleMessageClient(HTMLViewActivity hTMLViewActivity) {
        this.activity = hTMLViewActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onConsoleMessage(String consoleMessage, int lineNumber, String sourceId) {
        Boolean bool = Boolean.TRUE;
        HTMLViewActivity hTMLViewActivity = this.activity;
        hTMLViewActivity.changesSaved = bool;
        // Console line numbers are accumulated; only a total of 44 marks unsaved changes
        int runningTotal = hTMLViewActivity.statusCode + lineNumber;
        hTMLViewActivity.statusCode = runningTotal;
        if (runningTotal == 2) {
            hTMLViewActivity.changesSaved = bool;
            return;
        }
        if (runningTotal == 45) {
            hTMLViewActivity.changesSaved = bool;
        } else if (runningTotal == 44) {
            hTMLViewActivity.changesSaved = Boolean.FALSE;
        }
    }
}
