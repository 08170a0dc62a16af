/*
 * Click handler for LandingActivity whose effect is fixed by the action code given at
 * construction: 0 opens WalletActivity, and any other value calls the activity's onCallImgClick.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.view.View;

public final class LandingClickListener implements View.OnClickListener {
    public final int action;
    public final LandingActivity activity;

    public LandingClickListener(LandingActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LandingActivity activity;
        // Every nonzero code, not only 1, falls through to onCallImgClick.
        if (i == 0) {
            activity = this.activity;
            activity.startActivity(new Intent(this.activity, WalletActivity.class));
        } else {
            activity = this.activity;
            activity.onCallImgClick();
        }
    }
}
