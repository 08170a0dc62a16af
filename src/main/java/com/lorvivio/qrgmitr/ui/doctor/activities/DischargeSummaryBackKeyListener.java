/*
 * Makes the Back key step back through the discharge summary's WebView history before leaving the
 * screen.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.KeyEvent;
import android.view.View;

public final class DischargeSummaryBackKeyListener implements View.OnKeyListener {
    public final DrDischargeSummaryActivity activity;

    public DischargeSummaryBackKeyListener(DrDischargeSummaryActivity drDischargeSummaryActivity) {
        this.activity = drDischargeSummaryActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int requestCode = DrDischargeSummaryActivity.DEFAULT_VALUE;
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Any other key, the key-down half,
        // or a WebView with no history returns false, so the event goes on to the usual handling.
        if (i != 4 || keyEvent.getAction() != 1 || !this.activity.webView.canGoBack()) {
            return false;
        }
        this.activity.webView.goBack();
        // Returning true consumes the key, so the activity is not closed while there was a page to
        // go back to.
        return true;
    }
}
