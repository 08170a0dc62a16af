/*
 * Key listener for the terms web view: releasing the back key steps back through the page history
 * while there is an earlier page, and otherwise leaves the key to normal handling.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.KeyEvent;
import android.view.View;

public final class TermsBackKeyListener implements View.OnKeyListener {
    public final TermsAndConditionActivity activity;

    public TermsBackKeyListener(TermsAndConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP means one press goes back one page, not once on key down and
        // again on key up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (activity.webView.canGoBack()) {
                activity.webView.goBack();
                return true;
            }
        }
        // Returning false lets the activity's default back handling run.
        return false;
    }
}
