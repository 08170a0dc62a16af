/*
 * Makes the Back key step back through the HTML view screen's WebView history before leaving the
 * screen.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebBackKeyListener implements View.OnKeyListener {
    public final HTMLViewActivity activity;

    public WebBackKeyListener(HTMLViewActivity htmlViewActivity) {
        this.activity = htmlViewActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int requestCode = HTMLViewActivity.REQUEST_CODE;
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Any other key, the key-down half,
        // or no back history returns false, so the event goes on to the usual handling.
        if (i != 4 || keyEvent.getAction() != 1 || !this.activity.webView.canGoBack()) {
            return false;
        }
        WebView webView = this.activity.webView;
        if (webView == null) {
            return true;
        }
        webView.goBack();
        // Returning true consumes the key, so the screen stays open while a previous page existed.
        return true;
    }
}
